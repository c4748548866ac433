/*
 * Carries out ProfileRepository over a GraphQL client. Profile reads and the session calls are
 * passed to a PseudoStore, and every override runs on Dispatchers.IO. setUserProfile turns a
 * ScholarshipProfile into one UserPatchInput holding address, situation, newsletter and
 * orientation-service parts, sends the parsing level to analytics and then issues a single update.
 * setNotificationsEnabled first loads the current user so that its address and situation travel in
 * the patch next to the new newsletter flag.
 */
package app.profile2

import com.apollographql.apollo3.api.Optional
import android.content.Context
import analytics.AnalyticsTracker
import app.api.AddressInput
import app.api.NewslettersInput
import app.api.OrientationServiceInput
import app.api.ServicesPatchInput
import app.api.SituationInput
import app.api.UserPatchInput
import app.community.graphql.GraphqlApiClient
import app.model.UserConfigRepository
import app.profile.ProfileRepository
import app.scholarship.ScholarshipProfile
import app.scholarship.phoneNumber
import app.scholarship.photoUrl
import app.scholarship.profileInfo
import app.search.result.api
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphqlApiClient,
    private val userConfigRepository: UserConfigRepository
) : ProfileRepository {

    /**
     * Handed to PseudoStore as the list of profile type codes.
     */
    private companion object {
        val profileTypes = listOf(
            "elementary-school",
            "middle-school",
            "high-school",
            "student",
            "parent",
            "teacher",
            "professional",
            "job-seeker",
            "out-of-school",
        )
    }

    /** The profile reads and the pseudo, built on the same client and section store. */
    private val pseudoStore = PseudoStore(context, graphQLService, userConfigRepository, profileTypes)

    override suspend fun getProfile(forceRefresh: Boolean): ScholarshipProfile = withContext(Dispatchers.IO) {
        pseudoStore.getUserProfile(forceRefresh)
    }

    override suspend fun isProfileCompleted(): Boolean = withContext(Dispatchers.IO) {
        pseudoStore.isUserProfileCompleted()
    }

    override suspend fun updateUserSession(userId: String): Unit = withContext(Dispatchers.IO) {
        pseudoStore.setPseudo(userId)
    }

    override suspend fun fetchUserConfig() = withContext(Dispatchers.IO) {
        pseudoStore.getUserFirstName()
    }

    override suspend fun loadCategories() = withContext(Dispatchers.IO) {
        pseudoStore.isUserProfileCompleted()
    }

    override suspend fun setUserProfile(userProfile: ScholarshipProfile): Unit = withContext(Dispatchers.IO) {
        // An address is built only when nationality info is present; otherwise the patch gets a
        // null address.
        val countryArgs = userProfile.nationalityInfo
        val code = countryArgs?.code
        val address = countryArgs?.let {
            AddressInput(
                postalCode = userProfile.city.nullOnBlank.optional(),
                country = countryArgs.name.nullOnBlank.optional(),
                countryCode = countryArgs.code.nullOnBlank.optional(),
            )
        }
        val profileArgs = userProfile.profileInfo
        val today = Calendar.getInstance()
        val fullYear = today.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so AUGUST is 7: a July reading of 6 gives year minus
        // one, and a September reading of 8 keeps the current year.
        val month = today.get(Calendar.MONTH)
        // Before August the school year is still the one that began last year
        val schoolYear = if (month < Calendar.AUGUST) fullYear - 1 else fullYear

        // The first branch runs when no scholarship is selected or the country code is anything
        // but "FR", including a null code. That branch sends every parsing field as an explicit
        // null or empty list rather than leaving it out.
        val profileStatusId = (when {
            profileArgs.selectedScholarship == null || code != "FR" -> {
                SituationInput(
                    currentSchoolYear = schoolYear,
                    hasSkippedJourney = "v3".optional(),
                    parsingScholarship = Optional.Present(null),
                    parsingLevel = Optional.Present(null),
                    parsingDiploma = Optional.Present(null),
                    parsingSpecialities = Optional.Present(emptyList<String>()),
                    parsingSector = Optional.Present(null),
                    parsingSectors = Optional.Present(emptyList<String>()),
                    parsingExternalID = profileArgs.externalCandidateChoice.optional(),
                )
            }
            else -> {
                // With a scholarship selected and code "FR", each selection is sent by its id, and
                // the speciality and sector lists are mapped to id lists.
                SituationInput(
                    currentSchoolYear = schoolYear,
                    hasSkippedJourney = "v3".optional(),
                    parsingScholarship = profileArgs.selectedScholarship?.id.nullOnBlank.optional(),
                    parsingLevel = profileArgs.selectedLevel?.id.nullOnBlank.optional(),
                    parsingDiploma = profileArgs.selectedDiploma?.id.nullOnBlank.optional(),
                    parsingSpecialities = profileArgs.selectedSpecialities
                        .map { it.id }.nullOnEmpty.optional(),
                    parsingSector = profileArgs.selectedSector?.id.nullOnBlank.optional(),
                    parsingSectors = profileArgs.selectedSectors
                        .map { it.id }.nullOnEmpty.optional(),
                    parsingExternalID = profileArgs.externalCandidateChoice.optional(),
                )
            }
        }).optional()
        // The newsletters part is built only when consent is set.
        val notifications = userProfile.consent?.let {
            NewslettersInput(notifications = it.optional())
        }
        val type = profileArgs.selectedTypeCode.nullOnBlank
        val firstName = profileArgs.orientationIntent.firstName.nullOnBlank
        val lastName = profileArgs.orientationIntent.lastName.nullOnBlank
        val studyLevel = profileArgs.formationType.api
        // The orientation service carries the selected type code, the names from the orientation
        // intent and the formation type's api value.
        val handoverArgs = OrientationServiceInput(
            type = type.optional(),
            firstName = firstName.optional(),
            lastName = lastName.optional(),
            studyLevel = studyLevel.optional(),
        )
        val handover = ServicesPatchInput(orientation = handoverArgs.optional())


        val phone = userProfile.phoneNumber.nullOnBlank
        val photoUrl = userProfile.photoUrl.nullOnBlank


        val userPatch = UserPatchInput(
            profilePhotoLink = photoUrl.optional(),
            phone = phone.optional(),
            userRoleCode = profileArgs.selectedTypeLabel.nullOnBlank.optional(),
            address = address.optional(),
            situation = profileStatusId,
            newsletters = notifications.optional(),
            services = handover.optional()
        )
        // This reads the level back out of the built patch. Only the "FR" branch with a selected
        // level yields a non-null value; the first branch holds Optional.Present(null), so
        // identify is skipped.
        val situation = (userPatch.situation as? Optional.Present<*>)?.value as SituationInput?
        val parsingLevel = (situation?.parsingLevel as? Optional.Present<*>)?.value as String?
        parsingLevel?.let {
            AnalyticsTracker.identify(context, status = it)
        }

        // The whole patch goes out in one update call.
        graphQLService.updateUserProfile(userPatch)
    }

    override suspend fun setNotificationsEnabled(
        enabled: Boolean
    ) = withContext(Dispatchers.IO) {
        val response = graphQLService.getUser(false)
        // The address and situation already stored on the server are sent back in the same patch
        // as the new newsletter flag.
        val address = response.address?.apiNull
        val situation = response.situation?.apiNull
        val newsletters = NewslettersInput(enabled.optional())
        val userPatch = UserPatchInput(
            address = address.optional(),
            situation = situation.optional(),
            newsletters = newsletters.optional(),
        )
        // The update call's result is what this method returns.
        return@withContext graphQLService.updateUserProfile(userPatch)
    }

    override suspend fun clearSession() = withContext(Dispatchers.IO) { pseudoStore.getPseudo() }


}
