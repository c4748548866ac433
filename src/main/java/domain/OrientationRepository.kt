package domain

import app.orientation2.OrientationActivities
import app.orientation2.OrientationActivity
import app.orientation2.OrientationRequest
import app.orientation2.OrientationRequestSelection
import app.orientation2.Structure
import app.search.result.OrientationIntentSearchResult
import app.search.result.StructureShort

/**
 * The orientation repository: school suggestions, leads sent to schools, and the diploma/job
 * search of the orientation intent step. The use cases of app.orientation and the application
 * reach the repository through this interface.
 */
interface OrientationRepository {
    suspend fun loadStructure(): List<Structure>

    suspend fun autoCompleteCity(query: String): List<String>

    suspend fun autoCompleteDiplomaAndJobs(query: String): OrientationIntentSearchResult

    suspend fun syncAll()

    suspend fun loadProfile(): OrientationRequest

    suspend fun loadOrientationActivities(): OrientationActivities

    suspend fun loadOrientationActivity(id: String): Set<OrientationActivity>

    suspend fun saveSelections(selections: ArrayList<OrientationRequestSelection>)

    suspend fun syncProfile()

    suspend fun findSchool(structureId: String?): Structure?

    /** The schools suggested for the user's orientation intent, targets first. */
    suspend fun getStructureList(): List<StructureShort>

    /** Sends the user's contact request to the selected schools. */
    suspend fun sendLead(selectedStructure: ArrayList<String>)

    /** One school's detail page. */
    suspend fun getStructure(idStructure: String): app.search.result.Structure

    /** Whether schools match the user's orientation intent. */
    suspend fun hasInterestedStructureList(): Boolean

    /** The time of the last contact request sent to schools, 0 when none is stored. */
    suspend fun getPendingCount(): Long

    /** Whether the suggested-school list should be offered (schools match the user's intent). */
    suspend fun syncOrientations(): Boolean
}
