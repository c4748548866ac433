package orientationapi

import android.content.Context
import app.auth.AuthManager
import app.auth.user.AuthHeaderInterceptor
import app.community.graphql.GraphqlRequestException
import app.network.installEngines
import app.orientation2.OrientationActivities
import app.orientation2.OrientationActivity
import app.orientation2.OrientationRequest
import app.orientation2.OrientationRequestSelection
import app.orientation2.Structure
import app.school.AutoCompleteDiplomaAndJobsQuery
import app.school.GetSchoolListQuery
import app.school.GetSchoolListQuery.GetSchool
import app.school.SendLeadMutation
import app.school.StructureByIdQuery
import app.util2.extractMessage
import com.apollographql.apollo3.ApolloClient
import com.garrino.education.community.BackendAddress
import okhttp3.OkHttpClient
import orientation.OrientationRemoteDataSource
import user.form.AddUserInput
import user.form.GetSchoolInputs
import user.form.TargetedInput
import java.util.concurrent.TimeUnit

/**
 * The orientation service's GraphQL calls (the operations of app.school), each sent with the
 * user's token when one is stored. No response is cached.
 */
class OrientationApi(
    private val context: Context,
    private val authManager: AuthManager,
) : OrientationRemoteDataSource {

    /** A client for one call, built as GraphqlApiClient.buildClient builds its own, without the cache. */
    private suspend fun buildClient(timeout: Long = 20): ApolloClient {
        val builder = ApolloClient.Builder()
            .serverUrl(BackendAddress.of("https://graphql.service.example/graphql"))

        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)

        // Without a stored token the request goes out without an auth header.
        val jwt = authManager.getToken()?.accessToken
        if (!jwt.isNullOrEmpty()) {
            okHttpBuilder.addInterceptor(AuthHeaderInterceptor(jwt))
        }

        builder.installEngines(okHttpBuilder.build())
        return builder.build()
    }

    /** forceRefresh changes nothing here: no response is cached, so every call asks the service. */
    override suspend fun getSchoolList(input: GetSchoolInputs, forceRefresh: Boolean): List<GetSchool> {
        val response = buildClient().query(GetSchoolListQuery(input)).execute()
        val data = response.data
        if (response.hasErrors() && data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.getSchools ?: emptyList()
    }

    override suspend fun getDiplomasAndJobs(text: String): AutoCompleteDiplomaAndJobsQuery.Data? =
        buildClient().query(AutoCompleteDiplomaAndJobsQuery(text)).execute().data

    override suspend fun createUser(sourceId: String, requestId: String, structureIds: List<String>, input: AddUserInput) {
        val mutation = SendLeadMutation(
            appVersion = sourceId,
            session = requestId,
            schoolIdList = ArrayList(structureIds.map { TargetedInput(id = it) }),
            user = input,
        )
        val response = buildClient().mutation(mutation).execute()
        if (response.hasErrors() && response.data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }

    /**
     * The same lead mutation with no school: the user is created in the service only. The source
     * and request ids are built as the repository builds them for a lead.
     */
    override suspend fun createUserInOrientation(input: AddUserInput) {
        val sourceId = "android_${context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName}"
        val requestId = "${sourceId}-${System.currentTimeMillis()}"
        createUser(sourceId, requestId, emptyList(), input)
    }

    /**
     * The school's detail from StructureByIdQuery. A null id names no school, so it gives null
     * without a request. The query selects no diploma, so the result's diploma is null.
     */
    override suspend fun getStructure(id: String?): Structure? {
        if (id == null) return null
        val response = buildClient().query(StructureByIdQuery(id)).execute()
        val data = response.data
        if (response.hasErrors() && data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.getStructureById?.let {
            Structure(
                id = it.id,
                name = it.name,
                imageUrl = it.logo,
                description = it.description,
                diploma = null,
            )
        }
    }

    /** No operation of the app lists the schools without an intent: always an empty list. */
    override suspend fun getStructures(): List<Structure> = emptyList()

    /** No operation of the app reads the orientation request: always an empty request. */
    override suspend fun getOrientationRequest(): OrientationRequest = OrientationRequest()

    /** No operation of the app reads the orientation activities: always an empty value. */
    override suspend fun getOrientationActivities(): OrientationActivities = OrientationActivities()

    /** No operation of the app reads an orientation activity: always an empty set. */
    override suspend fun getOrientationActivity(id: String): Set<OrientationActivity> = emptySet()

    /**
     * No operation of the app sends selections (leads go through createUser): nothing is sent.
     */
    override suspend fun sendLeads(selections: ArrayList<OrientationRequestSelection>) {
    }

    companion object {
        fun create(context: Context, authManager: AuthManager): OrientationApi =
            OrientationApi(context, authManager)
    }
}
