package app.graphql.adapter3

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import user.form.TargetedInput

/**
 * Writes TargetedInput; id is always sent, and targeted only when it is Optional.Present.
 */
object TargetedInputAdapter : Adapter<TargetedInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TargetedInput
    ) {

        writer.N0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)

        val targeted = value.targeted
        if (targeted is Optional.Present) {
            writer.N0("targeted")
            // targeted is written with Adapters.j, unlike the fields in the other input adapters
            // here.
            Adapters.d(Adapters.j).toJson(writer, customScalarAdapters, targeted)
        }

    }
}
