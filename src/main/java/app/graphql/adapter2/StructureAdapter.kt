/*
 * Converts the structure returned by StructureByIdQuery between a JSON object's members and a
 * Structure value. id and name are required strings, logo and description are nullable strings,
 * and address is a nested object that may be null. The nested object goes through AddressAdapter
 * wrapped with obj, which handles its braces, and with nullable, which allows JSON null in its
 * place. StructureByIdQueryAdapter in turn wraps this adapter with obj.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.school.StructureByIdQuery

object StructureAdapter : Adapter<StructureByIdQuery.Structure> {
    /**
     * fromJson's when relies on this order, with 0 for id through 4 for address.
     */
    val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "logo",
        "description",
        "address"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StructureByIdQuery.Structure,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("address")
        // When address is null, the nullable wrapper writes JSON null instead of calling
        // AddressAdapter.
        AddressAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.address
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StructureByIdQuery.Structure {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var description: String? = null
        var address: StructureByIdQuery.Address? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> address = AddressAdapter.obj(false).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // Only id and name are forced with `!!`; a missing logo, description or address stays
        // null.
        return StructureByIdQuery.Structure(
            id = id!!,
            name = name!!,
            logo = logo,
            description = description,
            address = address
        )
    }
}
