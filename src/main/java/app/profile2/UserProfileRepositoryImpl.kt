/*
 * Builds a ScholarshipProfile from the current user and the situation constraints, both fetched
 * through GraphqlApiClient, and reads or writes the user's login for the selected class.
 * getUserProfile first fetches the user and reports its situation status to AnalyticsTracker. It
 * then fetches the constraints and maps the statuses allowed by profileTypes into a tree of
 * levels, diplomas, specialities and sectors. That tree goes into a ProfileSelectionState, which
 * is filled from the user's situation when one exists and left empty otherwise.
 * isUserProfileCompleted reuses getUserProfile without forcing a refresh.
 */
package app.profile2

import analytics.AnalyticsTracker
import android.content.Context
import app.community.graphql.GraphqlApiClient
import app.model.UserConfigRepository
import com.garrino.education.community.LoadingViewModel
import app.country.Country
import app.scholarship.DiplomaInfo
import app.scholarship.LevelInfo
import app.scholarship.ProfileName
import app.scholarship.ProfileOptionInfo
import app.scholarship.ProfileSelectionState
import app.scholarship.ScholarshipProfile
import app.scholarship.SectorInfo
import app.scholarship.SpecialityInfo
import app.scholarship.StatusScholarshipInfo
import app.search.result.TypeFormation

class PseudoStore(
    private val context: Context,
    private val graphQLService: GraphqlApiClient,
    private val userConfigRepository: UserConfigRepository,
    private val profileTypes: List<String>,
) {
    /**
     * Returns null without any network call when no class is selected; otherwise queries by that
     * class's product id.
     */
    suspend fun getPseudo(): String? = userConfigRepository.getSelectedClass()?.let { section ->
        graphQLService.getUserLogin(section.product.id)
    }

    /**
     * Same rule as getPseudo: null when no class is selected, otherwise the identifier for the
     * class's product id.
     */
    suspend fun getUserFirstName(): String? = userConfigRepository.getSelectedClass()?.let { section ->
        graphQLService.getUserIdentifier(section.product.id)
    }

    /**
     * forceRefresh only reaches the constraints request; the user request below is always made
     * with false.
     */
    suspend fun getUserProfile(forceRefresh: Boolean): ScholarshipProfile {
        val user = graphQLService.getUser(false)
        // Analytics identification happens only when the user has a situation with a non-null
        // status.
        user.situation?.status?.let { profileType ->
            AnalyticsTracker.identify(context, profileType)
        }

        val constraints = graphQLService.getSituationConstraints(forceRefresh)
        val statuses = constraints.statuses
        val domains = constraints.domains

        // Statuses whose slug is not in profileTypes are dropped entirely, so an empty
        // profileTypes yields no statuses.
        val statusesInfo = statuses.filter { status ->
            profileTypes.contains(status.slug)
        }.map { status ->
            // Only some statuses come with the list of sectors
            val sectorsInfo = if (LoadingViewModel.statusSlugs.contains(status.slug)) {
                // Null domains and null sectors are skipped, and every listed status gets the same
                // full domain list.
                domains.filterNotNull().map { domain ->
                    SectorInfo(
                        slug = domain.slug,
                        label = domain.label,
                        sectors = domain.sectors.filterNotNull().map {
                            ProfileOptionInfo(
                                slug = it.slug,
                                label = it.label
                            )
                        }
                    )
                }
            } else {
                listOf()
            }

            // Only the status with slug "high-school" allows external candidates; any other slug,
            // for example "college", gets false.
            StatusScholarshipInfo(
                slug = status.slug,
                label = status.label,
                levels = status.levels.map { level ->
                    LevelInfo(
                        slug = level.slug,
                        label = level.label,
                        diplomas = level.diplomas.map { diploma ->
                            DiplomaInfo(
                                slug = diploma.slug,
                                label = diploma.label,
                                specialities = diploma.specialities?.map { speciality ->
                                    SpecialityInfo(
                                        slug = speciality.slug,
                                        label = speciality.label,
                                    )
                                } ?: listOf()
                            )
                        }
                    )
                },
                sectors = sectorsInfo,
                isExternalCandidateAllowed = status.slug == "high-school"
            )
        }

        return ScholarshipProfile(
            email = user.email,
            pseudo = user.userName,
            isNewsletterSubscribed = user.newsletters.subscribed,
            firstname = user.firstName,
            lastname = user.lastName,
            country = if (!user.address?.country.isNullOrBlank() && !user.address?.countryCode.isNullOrBlank()) {
                // The non-blank checks just above are what make these non-null assertions hold.
                Country(user.address!!.country!!, user.address.countryCode!!)
            } else {
                null
            },
            zipCode = user.address?.postalCode,
            profileSelectionState = user.situation?.let {
            ProfileSelectionState(
                statuses = statusesInfo,
                profileName = ProfileName(
                    diploma = user.services?.orientation?.targetDiploma,
                    profession = user.services?.orientation?.targetProfession
                ),
                selectedStatusSlug = user.situation.status,
                selectedLevelSlug = user.situation.level,
                selectedDiplomaSlug = user.situation.diploma,
                selectedSpecialitiesSlug = user.situation.specialities?.filterNotNull()?.toMutableList() ?: mutableListOf(),
                selectedDomainSlug = user.situation.domain,
                selectedSectorsSlug = user.situation.sectors?.filterNotNull() ?: listOf(),
                typeFormation = when (user.services?.orientation?.typeFormation) {
                    "peu importe" -> TypeFormation.ANY
                    "en alternance" -> TypeFormation.ALTERNANCE
                    "à distance" -> TypeFormation.E_LEARNING
                    "en inital" -> TypeFormation.INITIAL
                    else -> null
                },
                city = user.services?.orientation?.targetCity,
                phone = user.phone,
                isExternalCandidate = user.situation.externalCandidate
            )
        } ?: ProfileSelectionState(
                statuses = statusesInfo,
                profileName = ProfileName(diploma = null, profession = null),
                selectedStatusSlug = null,
                selectedLevelSlug = null,
                selectedDiplomaSlug = null,
                selectedSpecialitiesSlug = listOf(),
                selectedDomainSlug = null,
                selectedSectorsSlug = listOf(),
                typeFormation = null,
                city = null,
                phone = null,
                isExternalCandidate = null
            )
        )
    }

    /**
     * Always uses cached-or-default constraints, since forceRefresh is passed as false.
     */
    suspend fun isUserProfileCompleted() = getUserProfile(false).isProfileValid()

    suspend fun setPseudo(pseudo: String) {
        // The new pseudo is sent through updateUser, and nothing is stored or returned locally.
        graphQLService.updateUser(pseudo)
    }
}
