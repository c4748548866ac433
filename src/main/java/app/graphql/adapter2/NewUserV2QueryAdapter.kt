/*
 * Reads and writes the result of SendLeadMutation, a JSON object with one required boolean under
 * "newUserV2". Like the other adapters here, it handles only the object's members, so callers open
 * and close the object.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.SendLeadMutation

object NewUserV2QueryAdapter : Adapter<SendLeadMutation.SendLeadData> {
    val RESPONSE_KEYS = listOf(
        "newUserV2",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendLeadMutation.SendLeadData,
    ) {
        writer.name("newUserV2")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.newUserV2)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SendLeadMutation.SendLeadData {
        var newUserV2: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> newUserV2 = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For an empty object the loop ends at once, newUserV2 stays null, and the `!!` throws a
        // NullPointerException.
        return SendLeadMutation.SendLeadData(
            newUserV2 = newUserV2!!,
        )
    }
}
