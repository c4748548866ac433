/*
 * Writes a TargetedInput as GraphQL input fields into a JSON object opened by the caller. The
 * required id is always written, and targeted only when it is Optional.Present. fromJson rejects
 * any read.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import user.form.TargetedInput
import com.apollographql.apollo3.api.present

object TargetedInputAdapter : Adapter<TargetedInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TargetedInput
    ) {

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        val targeted = value.targeted
        if (targeted is Optional.Present) {
            writer.name("targeted")
            // Present(true) writes true, Present(null) writes "targeted": null, and Absent omits
            // the key.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, targeted)
        }

    }
}
