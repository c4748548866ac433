package app.graphql.adapter

import app.community.graphql.UserQuery

/**
 * email and newsletters are required. The other seven fields may stay null.
 */
object UserProfileAdapter : N3.b_2<UserQuery.User> {
    val RESPONSE_NAMES = listOf("email", "userName", "firstName", "lastName", "phone", "address", "situation", "newsletters", "services")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): UserQuery.User {
        var _0_email: String? = null
        var _1_userName: String? = null
        var _2_firstName: String? = null
        var _3_lastName: String? = null
        var _4_phone: String? = null
        var _5_address: UserQuery.Address? = null
        var _6_situation: UserQuery.Situation? = null
        var _7_newsletters: UserQuery.Newsletters? = null
        var _8_services: UserQuery.Services? = null
        while(true) {
            // Branches 0 to 8 follow positions in RESPONSE_NAMES, so inserting a name there means
            // renumbering every later branch.
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_email = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> _1_userName = N3.d_2.g.b(reader, customScalarAdapters)
                2 -> _2_firstName = N3.d_2.g.b(reader, customScalarAdapters)
                3 -> _3_lastName = N3.d_2.g.b(reader, customScalarAdapters)
                4 -> _4_phone = N3.d_2.g.b(reader, customScalarAdapters)
                // address, situation and services are read by AddressAdapter2, SituationAdapter
                // and OrientationAdapter2, each inside N3.d_2.b.
                5 -> _5_address = N3.d_2.b(N3.d_2.c(AddressAdapter2, false)).b(reader, customScalarAdapters)
                6 -> _6_situation = N3.d_2.b(N3.d_2.c(SituationAdapter, false)).b(reader, customScalarAdapters)
                // Unlike the other nested objects, newsletters has no outer N3.d_2.b wrapping. The
                // !! below also requires it to be present.
                7 -> _7_newsletters = N3.d_2.c(NewslettersAdapter, false).b(reader, customScalarAdapters)
                8 -> _8_services = N3.d_2.b(N3.d_2.c(OrientationAdapter2, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserQuery.User(
            email = _0_email!!,
            userName = _1_userName,
            firstName = _2_firstName,
            lastName = _3_lastName,
            phone = _4_phone,
            address = _5_address,
            situation = _6_situation,
            newsletters = _7_newsletters!!,
            services = _8_services
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: UserQuery.User) {
        writer.N0("email")
        N3.d_2.a.a(writer, customScalarAdapters, value.email)
        writer.N0("userName")
        N3.d_2.g.a(writer, customScalarAdapters, value.userName)
        writer.N0("firstName")
        N3.d_2.g.a(writer, customScalarAdapters, value.firstName)
        writer.N0("lastName")
        N3.d_2.g.a(writer, customScalarAdapters, value.lastName)
        writer.N0("phone")
        N3.d_2.g.a(writer, customScalarAdapters, value.phone)
        writer.N0("address")
        N3.d_2.b(N3.d_2.c(AddressAdapter2, false)).a(writer, customScalarAdapters, value.address)
        writer.N0("situation")
        N3.d_2.b(N3.d_2.c(SituationAdapter, false)).a(writer, customScalarAdapters, value.situation)
        writer.N0("newsletters")
        // This mirrors the read chain for newsletters exactly. Changing one side alone breaks the
        // round trip.
        N3.d_2.c(NewslettersAdapter, false).a(writer, customScalarAdapters, value.newsletters)
        writer.N0("services")
        N3.d_2.b(N3.d_2.c(OrientationAdapter2, false)).a(writer, customScalarAdapters, value.services)
    }
}
