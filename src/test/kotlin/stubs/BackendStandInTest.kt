package stubs

import app.community.graphql.RegisterServiceConnexionQuery
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The backend stand-in answers the app's own operations from its seed, and signs in a seeded user. */
class BackendStandInTest {
    private val http = OkHttpClient()
    private val base = BackendStandIn.start()

    @After fun stop() = BackendStandIn.stop()

    private fun post(url: String, body: okhttp3.RequestBody, token: String? = null): Map<*, *> {
        val request = Request.Builder().url(url).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        // Gson turns the JSON body into a Map, and it reads JSON numbers as Double, hence 5.0 and
        // 1.0 in the final assertion.
        return http.newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java) }
    }

    /**
     * Returns only the response's "data" object, and the cast fails when the answer has none.
     */
    private fun graphql(json: String, token: String? = null) =
        post("$base/graphql.service.example/graphql", json.toRequestBody("application/json".toMediaType()), token)["data"] as Map<*, *>

    @Test
    fun answersTheAppsOperationsAndSignsIn() {
        // These are the fields of an OAuth2 password grant for the seeded user and the "education"
        // client.
        val form = FormBody.Builder().add("username", "alice@example.com").add("password", "alice-pass")
            .add("client_id", "education").add("grant_type", "password").build()
        val token = post("$base/auth.example/auth/realms/education/protocol/openid-connect/token", form)["access_token"] as String

        val query = Buffer().also { RegisterServiceConnexionQuery("education").composeJsonRequest(BufferedSinkJsonWriter(it)) }
        assertEquals(mapOf("email" to "alice@example.com"), graphql(query.readUtf8(), token)["user"])

        // ${'$'} puts a literal dollar in the raw string, where a bare $ would start a Kotlin
        // template. This adds 3 claps to post p-1.
        graphql("""{"query":"mutation AddPostClapMutation(${'$'}postId: String!, ${'$'}clapCount: Int!) { addPostClaps(id: ${'$'}postId, count: ${'$'}clapCount) { post { clapCount } } }","variables":{"postId":"p-1","clapCount":3}}""", token)
        val post = graphql("""{"query":"query PostQuery(${'$'}postId: String!) { postById(params: { id: ${'$'}postId } ) { clapCount responsesCount author { userName } } }","variables":{"postId":"p-1"}}""")
        // The post query carries no token, and its clap count of 5 must include the 3 claps just
        // added.
        assertEquals(mapOf("clapCount" to 5.0, "responsesCount" to 1.0, "author" to mapOf("userName" to "bruno")), post["postById"])
    }
}
