/*
 * Maps the AddPostClaps payload, which wraps a single required post object, to and from JSON.
 * AddPostClapsAdapter calls it for the mutation's top-level field, and ClapCountAdapter handles
 * the post's own fields.
 */
package app.graphql.adapter

import app.community.graphql.AddPostClapMutation.AddPostClaps
import app.community.graphql.AddPostClapMutation.Post
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PostMutationAdapter: Adapter<AddPostClaps> {
    val RESPONSE_NAMES = listOf("post")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPostClaps {
        var post: Post? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // post is read without nullable(), unlike the outer addPostClaps field that wraps
                // this adapter.
                0 -> post = ClapCountAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A payload lacking the post key leaves the local null, and the !! throws
        // NullPointerException.
        return AddPostClaps(
            post = post!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPostClaps) {
        writer.name("post")
        ClapCountAdapter.obj().toJson(writer, customScalarAdapters, value.post)
    }
}
