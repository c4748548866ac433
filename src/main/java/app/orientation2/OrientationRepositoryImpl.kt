/*
 * Implements the orientation repository by handing network work to a GraphQL remote data source
 * and a city-search API service, with each call switched onto the IO dispatcher. Profile sync
 * reads the stored scholarship profile and maps it into an AddUserInput, which needs the current
 * user id and a level name from a lazily built legacy repository, then sends it. A
 * shared-preferences entry holds the last contact-request timestamp: syncAll resets it to 0 and
 * getPendingCount returns it. Structure-list, lead, structure and interest queries go to
 * package-level functions imported under aliases.
 */
package app.orientation2

import android.content.Context
import app.scholarship.ScholarshipProfile
import app.search.result.OrientationIntentSearchResult
import com.garrino.education.community.R
import com.garrino.education.community.data.orientation.model.CityAutoCompleteItem
import domain.OrientationRepository
import com.apollographql.apollo3.exception.ApolloParseException as ParseErrorException
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orientation.OrientationApiService
import orientation.OrientationRemoteDataSource
import orientation.OrientationRepository as UnableOrientationRepository
import user.form.AddUserInput
import app.profile.ProfileRepository
import app.user.repository.UserRepository
import app.search.result.StructureShort
import app.orientation2.getStructureList as structureList
import app.orientation2.sendLead as leadSending
import app.orientation2.getStructure as structure
import app.orientation2.hasInterestedStructureList as interestedStructureList

class OrientationRepositoryImpl(
    internal val context: Context,
    internal val graphQLService: OrientationRemoteDataSource,
    internal val userProfileRepository: ProfileRepository,
    private val userRepository: UserRepository
) : OrientationRepository {
    /**
     * Wrapped in a Lazy and exposed as internal, so callers read .value; the legacy repository is
     * built on the first such access, as in mapProfile.
     */
    internal val profileService = lazy {
        UnableOrientationRepository()
    }

    /**
     * Built by property delegation on the first autocomplete request.
     */
    private val apiService by lazy {
        OrientationApiService()
    }

    override suspend fun loadStructure(): List<Structure> =
        withContext(Dispatchers.IO) {
            graphQLService.getStructures()
        }

    override suspend fun autoCompleteCity(query: String): List<String> =
        withContext(Dispatchers.IO) {
            val results = apiService.service.search(query, 5, "population")

            // Only the names of the returned items are kept, in the order the service gave them.
            results.map(CityAutoCompleteItem::name)
        }

    override suspend fun autoCompleteDiplomaAndJobs(query: String): OrientationIntentSearchResult =
        withContext(Dispatchers.IO) {
            // A null result becomes an Apollo parse exception, so callers see a failure rather
            // than empty lists.
            val diplomasAndJobs = graphQLService.getDiplomasAndJobs(query)
                ?: throw ParseErrorException("Could not get diplomas and jobs")

            // Regroupment names come before individual diploma names; for example, regroupments
            // [A] and diplomas [B, C] give [A, B, C]. A null job list becomes an empty list.
            OrientationIntentSearchResult(
                diplomaList = diplomasAndJobs.diplomasRegroupment.map { it.name }
                        + diplomasAndJobs.diplomas.map { it.name },
                jobList = diplomasAndJobs.jobs?.map { it.name } ?: emptyList()
            )
        }

    /**
     * Syncing here only clears the stored contact-request timestamp; nothing is fetched.
     */
    override suspend fun syncAll() {
        withContext(Dispatchers.IO) {
            resetLastContactRequestTimestamp()
        }
    }

    override suspend fun loadProfile(): OrientationRequest =
        withContext(Dispatchers.IO) {
            graphQLService.getOrientationRequest()
        }

    /**
     * Throws with a localized message when there is no current user id. presentIfNotNull turns
     * each null profile value into an absent Optional, so unset values are left out of the input
     * instead of being sent as null.
     */
    private suspend fun mapProfile(profile: ScholarshipProfile): AddUserInput {
        val level = profile.statusRelatedProfileInfo.selectedLevel

        // The level name is looked up only when a level is selected; the selected diploma id may
        // be null.
        val levelName = if (level != null) {
            profileService.value.getLevelName(
                level.id,
                profile.statusRelatedProfileInfo.selectedDiploma?.id
            )
        } else null

        return AddUserInput(
            id = userRepository.getCurrentUserId()
                ?: throw Exception(context.getString(R.string.error_orientation_missing_userId)),
            currentZipcode = Optional.presentIfNotNull(profile.city),
            email = Optional.presentIfNotNull(profile.email),
            classLevel = Optional.presentIfNotNull(levelName),
            targetCity = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.selectedTypeCode),
            firstName = Optional.presentIfNotNull(profile.street),
            lastName = Optional.presentIfNotNull(profile.postcode),
            typeFormation = Optional.presentIfNotNull(OrientationLabels.toLabel(profile.statusRelatedProfileInfo.formationType)),
            targetDiploma = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.orientationIntent.diploma),
            targetProfession = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.orientationIntent.job),
            phone = Optional.presentIfNotNull(profile.statusRelatedProfileInfo.selectedTypeLabel),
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

    /**
     * mapProfile runs before the network call, so a missing user id fails before anything is sent.
     */
    override suspend fun syncProfile() {
        withContext(Dispatchers.IO) {
            graphQLService.createUserInOrientation(mapProfile(userProfileRepository.getProfile()))
        }
    }

    override suspend fun findSchool(structureId: String?): Structure? =
        withContext(Dispatchers.IO) {
            // A null id is passed on to the data source unchanged.
            graphQLService.getStructure(structureId)
        }
    /** The profile mapped to the orientation service's user input, for the extension functions. */
    internal suspend fun ScholarshipProfile.mapProfile(): AddUserInput = mapProfile(this)

    /** The time of the last contact request sent to schools; 0 when none is stored. */
    internal suspend fun getLastContactRequestTimestamp(): Long =
        withContext(Dispatchers.IO) {
            // Uses the same preferences file and key as the reset below, so the two must change
            // together.
            context.getSharedPreferences("ORIENTATION_PREFERENCES", Context.MODE_PRIVATE)
                .getLong("LAST_CONTACT_REQUEST_TIMESTAMP", 0L)
        }

    /** Clears the last contact request time (writes 0, the value read for a missing key). */
    internal suspend fun resetLastContactRequestTimestamp() {
        withContext(Dispatchers.IO) {
            context.getSharedPreferences("ORIENTATION_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putLong("LAST_CONTACT_REQUEST_TIMESTAMP", 0L).apply()
        }
    }

    /**
     * Goes through the import alias because an unqualified getStructureList() here would resolve
     * to this member override and recurse; the next three overrides work the same way.
     */
    override suspend fun getStructureList(): List<StructureShort> = structureList()

    override suspend fun sendLead(selectedStructure: ArrayList<String>) = leadSending(selectedStructure)

    override suspend fun getStructure(idStructure: String): app.search.result.Structure = structure(idStructure)

    override suspend fun hasInterestedStructureList(): Boolean = interestedStructureList()

    /**
     * Returns the stored last contact-request timestamp, which reads 0 after syncAll.
     */
    override suspend fun getPendingCount(): Long = getLastContactRequestTimestamp()

    /**
     * Calls the override above, which forwards to the package-level function.
     */
    override suspend fun syncOrientations(): Boolean = hasInterestedStructureList()
}
