package app.graphql.adapter

import app.community.graphql.FeedQuery.Author

internal object UserAdapter3 : N3.b_2<Author> {
    /**
     * This type uses "id", not "_id" as the other adapters here do, and the write side uses the
     * same name.
     */
    val FIELDS = listOf("id", "userName", "avatar")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null

        // z0 gives the index of the next known field name; any other result ends the object
        while (true) {
            when (reader.z0(FIELDS)) {
                0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> userName = N3.d_2.g.b(reader, customScalarAdapters)
                2 -> avatar = N3.d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is required. userName and avatar are passed by position, so the Author
        // constructor order must stay id, userName, avatar.
        return Author(id = id!!, userName, avatar)
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: Author,
    ) {
        writer.N0("id")
        N3.d_2.a.a(writer, customScalarAdapters, value.id)

        writer.N0("userName")
        N3.d_2.g.a(writer, customScalarAdapters, value.userName)

        writer.N0("avatar")
        N3.d_2.g.a(writer, customScalarAdapters, value.avatar)
    }
}
