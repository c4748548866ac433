package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.UserPatchMutation

/**
 * Reads and writes UserPatchMutation.Address. All four fields are nullable, so a response that
 * lacks any of them still builds an Address with that field left null.
 */
object AddressAdapter : b_2<UserPatchMutation.Address> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("postalCode", "city", "country", "countryCode")

    override fun b(reader: f_2, customScalarAdapters: B_2): UserPatchMutation.Address {
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null

        while (true) {
            // Branch numbers follow the RESPONSE_NAMES order. Any other result ends the loop, so
            // reordering that list without renumbering these branches assigns values to the wrong
            // fields.
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> postalCode = d_2.g.b(reader, customScalarAdapters)
                1 -> city = d_2.g.b(reader, customScalarAdapters)
                2 -> country = d_2.g.b(reader, customScalarAdapters)
                3 -> countryCode = d_2.g.b(reader, customScalarAdapters)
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
     * Keys are written in RESPONSE_NAMES order.
     */
    override fun a(writer: g_2, customScalarAdapters: B_2, value: UserPatchMutation.Address) {
        writer.N0("postalCode")
        d_2.g.a(writer, customScalarAdapters, value.postalCode)
        writer.N0("city")
        d_2.g.a(writer, customScalarAdapters, value.city)
        writer.N0("country")
        d_2.g.a(writer, customScalarAdapters, value.country)
        writer.N0("countryCode")
        d_2.g.a(writer, customScalarAdapters, value.countryCode)
    }
}
