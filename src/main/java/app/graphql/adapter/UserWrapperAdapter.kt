package app.graphql.adapter

import app.community.graphql.UserFirstNameQuery

/**
 * Top-level data of the first-name query, holding a single user field.
 */
object UserWrapperAdapter : N3.b_2<UserFirstNameQuery.Data> {
    val RESPONSE_NAMES = listOf("user")
    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): UserFirstNameQuery.Data {
        var user: UserFirstNameQuery.User? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> user = N3.d_2.b(
                    N3.d_2.c(UserNameAdapter, false)
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // user stays null when the key is absent. Nothing here is required, so an empty object
        // still yields Data.
        return UserFirstNameQuery.Data(user = user)
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: UserFirstNameQuery.Data
    ) {
        writer.N0("user")
        N3.d_2.b(
            N3.d_2.c(UserNameAdapter, false)
        ).a(writer, customScalarAdapters, value.user)
    }
}
