/*
 * Maps a ParentCategory to and from a JSON object that holds only its _id string, reading fields
 * until the reader reports no further listed name.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery.ParentCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectIdAdapter: Adapter<ParentCategory> {
    val RESPONSE_NAMES = listOf("_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentCategory {
        var _id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // _id is required: an object without it leaves the local null, and the !! throws
        // NullPointerException instead of building a partial ParentCategory.
        return ParentCategory(
            _id = _id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCategory) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
    }
}
