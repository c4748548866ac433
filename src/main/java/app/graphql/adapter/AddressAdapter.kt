/*
 * Converts the address object of the user patch mutation between JSON and
 * UserPatchMutation.Address, which has four optional string fields. fromJson fills local variables
 * in whatever order the keys arrive and builds the object once selectName stops yielding a known
 * index. toJson writes the same four keys back in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.UserPatchMutation

object AddressAdapter : Adapter<UserPatchMutation.Address> {
    @JvmField
    val RESPONSE_NAMES = listOf("postalCode", "city", "country", "countryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.Address {
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null

        // All four fields go through NullableStringAdapter, so a missing key or a JSON null leaves
        // the field null, and a key that appears twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPatchMutation.Address(
            postalCode = postalCode,
            city = city,
            country = country,
            countryCode = countryCode,
        )
    }

    /**
     * Every key is written even when its value is null, and no braces are written here, so the
     * caller must open and close the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchMutation.Address) {
        writer.name("postalCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("countryCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
}
