/*
 * Converts the addPostClaps mutation's response between JSON and AddPostClapMutationData, passing
 * the nested object to PostMutationAdapter in both directions. fromJson collects fields until the
 * reader yields no name from RESPONSE_NAMES, and toJson writes the single key back.
 */
package app.graphql.adapter

import app.community.graphql.AddPostClapMutation.AddPostClapMutationData
import app.community.graphql.AddPostClapMutation.AddPostClaps
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddPostClapsAdapter: Adapter<AddPostClapMutationData> {
    /**
     * The position of each name is the index that fromJson's when tests, so "addPostClaps" is
     * branch 0.
     */
    val RESPONSE_NAMES = listOf("addPostClaps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPostClapMutationData {
        var addPostClaps: AddPostClaps? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null produce a null addPostClaps instead of an error; an
                // absent key also leaves it null.
                0 -> addPostClaps = PostMutationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return AddPostClapMutationData(
            addPostClaps = addPostClaps
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPostClapMutationData) {
        writer.name("addPostClaps")
        // A null addPostClaps is written through nullable() as a JSON null, so the key is always
        // present in the output.
        PostMutationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addPostClaps)
    }
}
