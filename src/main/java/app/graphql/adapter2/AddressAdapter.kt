/*
 * Converts a StructureByIdQuery address between the members of one JSON object and an Address
 * value. toJson and fromJson handle only the members, not the object's braces, so a caller wraps
 * this adapter with obj, as StructureAdapter does. All three fields are nullable strings.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.StructureByIdQuery

object AddressAdapter : Adapter<StructureByIdQuery.Address> {
    /**
     * Each key's position is the index selectName returns, so the branch numbers in fromJson
     * depend on this order.
     */
    val RESPONSE_KEYS = listOf(
        "street",
        "city",
        "zipcode",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StructureByIdQuery.Address
    ) {
        writer.name("street")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("zipcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipcode)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructureByIdQuery.Address {
        var street: String? = null
        var city: String? = null
        var zipcode: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> zipcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A key that never appears leaves its field null, and a key seen twice keeps its last
        // value.
        return StructureByIdQuery.Address(
            street = street,
            city = city,
            zipcode = zipcode,)
    }
}
