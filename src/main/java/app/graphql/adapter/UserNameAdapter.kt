package app.graphql.adapter

import app.community.graphql.UserFirstNameQuery

object UserNameAdapter : N3.b_2<UserFirstNameQuery.User> {
    val RESPONSE_NAMES = listOf("firstName")

    /**
     * firstName is optional. An empty object gives a User whose firstName is null, and a still
     * writes the key.
     */
    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): UserFirstNameQuery.User {
        var firstName: String? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> firstName = N3.d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserFirstNameQuery.User(
            firstName = firstName
        )
    }

    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: UserFirstNameQuery.User) {
        writer.N0("firstName")
        N3.d_2.g.a(writer, customScalarAdapters, value.firstName)
    }
}
