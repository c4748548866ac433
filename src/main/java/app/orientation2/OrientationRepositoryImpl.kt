package app.orientation2

import android.content.Context
import app.scholarship.ScholarshipProfile
import app.search.result.OrientationIntentSearchResult
import com.garrino.education.community.R
import com.garrino.education.community.data.orientation.model.CityAutoCompleteItem
import domain.OrientationRepository
import errors.ParseErrorException
import graphql.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orientation.OrientationApiService
import orientation.OrientationRemoteDataSource
import orientation.UnableOrientationRepository
import user.form.AddUserInput
import userprofile.ProfileRepository
import app.user.repository.UserRepository

class OrientationRepositoryImpl(
    private val context: Context,
    private val graphQLService: OrientationRemoteDataSource,
    private val userProfileRepository: ProfileRepository,
    private val userRepository: UserRepository
) : OrientationRepository {
    /**
     * Created on first use, so constructing the repository does no service setup.
     */
    private val profileService by lazy {
        UnableOrientationRepository()
    }

    private val apiService by lazy {
        OrientationApiService()
    }

    override suspend fun loadStructure(): List<Structure> =
        withContext(Dispatchers.IO) {
            graphQLService.getStructures()
        }

    override suspend fun autoCompleteCity(query: String): List<String> =
        withContext(Dispatchers.IO) {
            // Passes a fixed count of 5 and "population"; only each item's name is returned.
            val results = apiService.service.search(query, 5, "population")

            results.map(CityAutoCompleteItem::name)
        }

    override suspend fun autoCompleteDiplomaAndJobs(query: String): OrientationIntentSearchResult =
        withContext(Dispatchers.IO) {
            // A null response becomes ParseErrorException rather than an empty result.
            val diplomasAndJobs = graphQLService.getDiplomasAndJobs(query)
                ?: throw ParseErrorException("Could not get diplomas and jobs")

            // Regroupment names come before diploma names; missing jobs become an empty list.
            OrientationIntentSearchResult(
                diplomasAndJobs = diplomasAndJobs.diplomasRegroupment.map { it.regroupmentName }
                        + diplomasAndJobs.diplomas.map { it.diplomaName },
                jobs = diplomasAndJobs.jobs?.map { it.jobName } ?: emptyList()
            )
        }

    override suspend fun syncAll() {
        withContext(Dispatchers.IO) {
            // Only resets the last-contact timestamp; no remote call is made here.
            userProfileRepository.resetLastContactTimestamp()
        }
    }

    override suspend fun loadProfile(): OrientationRequest =
        withContext(Dispatchers.IO) {
            graphQLService.getOrientationRequest()
        }

    /**
     * Builds the input for creating the user; each null profile field is sent as absent rather
     * than as null.
     */
    private suspend fun mapProfile(profile: ScholarshipProfile): AddUserInput {
        val level = profile.statusRelatedProfileInfo.selectedLevel

        // The level name is fetched only when a level is selected; the diploma id may be null.
        val levelName = if (level != null) {
            profileService.getLevelName(
                level.id,
                profile.statusRelatedProfileInfo.selectedDiploma?.id
            )
        } else null

        return AddUserInput(
            userId = userRepository.getCurrentUserId()
                ?: throw Exception(context.getString(R.string.error_orientation_missing_userId)),
            address = Optional.presentIfNotNull(profile.street),
            postcode = Optional.presentIfNotNull(profile.postcode),
            mail = Optional.presentIfNotNull(profile.email),
            desiredLevel = Optional.presentIfNotNull(levelName),
            city = Optional.presentIfNotNull(profile.city),
            firstname = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.orientationIntent.firstName),
            lastname = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.orientationIntent.lastName),
            typeCode = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.selectedTypeCode),
            formationType = Optional.presentIfNotNull(OrientationLabels.toLabel(profile.statusRelatedProfileInfo.formationType)),
            formationTitle = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.selectedTypeLabel),
        )
    }

    override suspend fun loadOrientationActivities(): OrientationActivities =
        withContext(Dispatchers.IO) {
            graphQLService.getOrientationActivities()
        }

    override suspend fun loadOrientationActivity(id: String): Set<OrientationActivity> =
        withContext(Dispatchers.IO) {
            graphQLService.getOrientationActivity(id)
        }

    override suspend fun saveSelections(selections: ArrayList<OrientationRequestSelection>) {
        withContext(Dispatchers.IO) {
            graphQLService.sendLeads(selections)
        }
    }

    override suspend fun syncProfile() {
        withContext(Dispatchers.IO) {
            // The profile is read and mapped inside the IO context, so a missing user id throws
            // from here.
            graphQLService.createUserInOrientation(mapProfile(userProfileRepository.getProfile()))
        }
    }

    override suspend fun findSchool(structureId: String?): Structure? =
        withContext(Dispatchers.IO) {
            // A null structureId is passed through unchanged.
            graphQLService.getStructure(structureId)
        }
}
