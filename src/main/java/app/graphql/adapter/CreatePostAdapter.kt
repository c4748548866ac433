/*
 * Reads and writes the data payload of CreatePostMutation, which holds a single required
 * createPost object. The fields of that nested object are handled by TitleIdCreatedAtAdapter,
 * wrapped in obj() so that the inner JSON object is opened and closed around it.
 */
package app.graphql.adapter

import app.community.graphql.CreatePostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CreatePostAdapter : Adapter<CreatePostMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createPost"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreatePostMutation.Data {
        var createPost: CreatePostMutation.CreatePost? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createPost = TitleIdCreatedAtAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // createPost is non-null in the result, so a response that never contains the key throws
        // NullPointerException here.
        return CreatePostMutation.Data(
            createPost = createPost!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreatePostMutation.Data
    ) {
        writer.name("createPost")
        // No nullable() wrapper is used, because the value written is always a non-null
        // CreatePost.
        TitleIdCreatedAtAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.createPost
        )
    }
}
