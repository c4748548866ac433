package orientation

import app.orientation2.OrientationActivities
import app.orientation2.OrientationActivity
import app.orientation2.OrientationRequest
import app.orientation2.OrientationRequestSelection
import app.orientation2.Structure
import app.school.AutoCompleteDiplomaAndJobsQuery
import app.school.GetSchoolListQuery.GetSchool
import user.form.AddUserInput
import user.form.GetSchoolInputs

/**
 * The orientation service's GraphQL calls, as OrientationRepositoryImpl makes them: the school
 * list for an intent (GetSchoolListQuery), the diploma/job search (AutoCompleteDiplomaAndJobsQuery)
 * and the lead sent to schools (SendLeadMutation).
 */
interface OrientationRemoteDataSource {
    /** The schools matching the input; forceRefresh skips the cache. */
    suspend fun getSchoolList(input: GetSchoolInputs, forceRefresh: Boolean): List<GetSchool>

    /** Diplomas, diploma groups and jobs whose name matches the text; null when unreadable. */
    suspend fun getDiplomasAndJobs(text: String): AutoCompleteDiplomaAndJobsQuery.Data?

    /** Sends the user to the given schools; sourceId and requestId identify the app and request. */
    suspend fun createUser(sourceId: String, requestId: String, structureIds: List<String>, input: AddUserInput)

    /** Creates the user in the orientation service. */
    suspend fun createUserInOrientation(input: AddUserInput)

    /** One school's detail, null when the service has none. */
    suspend fun getStructure(id: String?): Structure?

    suspend fun getStructures(): List<Structure>

    suspend fun getOrientationRequest(): OrientationRequest

    suspend fun getOrientationActivities(): OrientationActivities

    suspend fun getOrientationActivity(id: String): Set<OrientationActivity>

    suspend fun sendLeads(selections: ArrayList<OrientationRequestSelection>)
}
