/*
 * Reads and writes the data payload of the add-response-claps mutation, which holds one optional
 * field. fromJson walks the object's keys against RESPONSE_NAMES and passes the addResponseClaps
 * value to ClapCountResponseAdapter. toJson writes the same key back through that adapter.
 */
package app.graphql.adapter

import app.community.graphql.AddResponseClapMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddResponseClapsDataAdapter : Adapter<AddResponseClapMutation.AddResponseClapMutationData> {
    val RESPONSE_NAMES = listOf("addResponseClaps")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddResponseClapMutation.AddResponseClapMutationData {
        var addResponseClaps: AddResponseClapMutation.AddResponseClaps? = null

        // selectName gives the index of the next key in RESPONSE_NAMES, and any result other than
        // 0 ends the loop. A missing key or a JSON null therefore leaves addResponseClaps null
        // instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addResponseClaps = ClapCountResponseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddResponseClapMutation.AddResponseClapMutationData(addResponseClaps = addResponseClaps)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddResponseClapMutation.AddResponseClapMutationData
    ) {
        writer.name("addResponseClaps")
        ClapCountResponseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.addResponseClaps)
    }
}
