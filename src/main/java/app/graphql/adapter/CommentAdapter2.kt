/*
 * Converts a single response of the post response list query between JSON and
 * PostResponseListQuery.Response. fromJson fills local variables keyed by their position in
 * RESPONSE_NAMES and then builds the Response. toJson writes the five keys back in the same order.
 * The nested author object goes to UserAdapter5, wrapped so that it may be null.
 */
package app.graphql.adapter

import app.community.graphql.PostResponseListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentAdapter2 : Adapter<PostResponseListQuery.Response> {
    val RESPONSE_NAMES = listOf("id", "text", "clapCount", "publishedAt", "author")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostResponseListQuery.Response {
        var responseId: String? = null
        var text: String? = null
        var clapCount: Int? = null
        var publishedAt: String? = null
        var author: PostResponseListQuery.Author? = null

        // Keys are read in whatever order the JSON gives them, and each match stores into its own
        // variable. The loop stops once selectName returns an index outside 0..4.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> responseId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> publishedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> author = UserAdapter5.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, text and clapCount are non-null in the result, so a reply missing any of them fails
        // here with NullPointerException. publishedAt and author may be null.
        return PostResponseListQuery.Response(
            id = responseId!!,
            text = text!!,
            clapCount = clapCount!!,
            publishedAt = publishedAt,
            author = author
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostResponseListQuery.Response
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.responseId)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("clapCount")
        // clapCount goes through IntAdapter rather than a nullable adapter, so it is written as a
        // JSON number and has no null case.
        IntAdapter.toJson(writer, customScalarAdapters, value.clapCount)
        writer.name("publishedAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
        writer.name("author")
        UserAdapter5.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
    }

}
