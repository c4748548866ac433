/*
 * Reads and writes the top-level data of the post response list query, which holds the single
 * responses object. Its content goes to PostsPageAdapter, wrapped with obj(false) to handle the
 * surrounding object braces.
 */
package app.graphql.adapter

import app.community.graphql.PostResponseListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ResponsesAdapter2 : Adapter<PostResponseListQuery.Data> {
    val RESPONSE_NAMES = listOf("responses")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostResponseListQuery.Data {
        var responses: PostResponseListQuery.Responses? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> responses = PostsPageAdapter.obj(false)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // responses is required, so a payload without that key throws NullPointerException here
        // instead of returning empty data.
        return PostResponseListQuery.Data(responses = responses!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostResponseListQuery.Data
    ) {
        writer.name("responses")
        PostsPageAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.responses)
    }
}
