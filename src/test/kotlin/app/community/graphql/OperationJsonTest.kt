/*
 * Exercises the generated CategoryListQuery without a network. A literal JSON response is parsed
 * into typed data, and the request body the query composes is checked for its variable and its
 * document text.
 */
package app.community.graphql

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationJsonTest {
    @Test
    fun categoryListQueryReadsItsResponseAndComposesItsRequest() {
        val query = CategoryListQuery(parentId = "maths")

        val response = query.parseJsonResponse(
            """{"data":{"category":{"_id":"c1","title":"Maths","childrenDataV2":[{"_id":"c2","title":"Algebra","children":["l1"]}]}}}"""
        )
        assertEquals("Algebra", response.data!!.category!!.childrenDataV2!![0]!!.title)

        val body = Buffer().also { query.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()
        assertTrue(body.contains("\"parentId\":\"maths\""))
        // The document text appears inside the JSON body with its quotes escaped, hence the
        // replace before the search.
        assertTrue(body.contains(query.document().replace("\"", "\\\"")))
    }
}
