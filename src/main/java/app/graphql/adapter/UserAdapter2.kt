package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.MidaVoQuery

object UserAdapter2 : b_2<MidaVoQuery.Author> {

    /**
     * Positions must match the when branches below: 0 is id, 1 is userName, 2 is avatar.
     */
    val RESPONSE_NAMES = listOf("id", "userName", "avatar")

    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): MidaVoQuery.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                // userName and avatar are read through d_2.g rather than d_2.a and reach the
                // result without !!, so only id is required.
                1 -> userName = d_2.g.b(reader, customScalarAdapters)
                2 -> avatar = d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException only when id never arrived.
        return MidaVoQuery.Author(
            id = id!!,
            userName = userName,
            avatar = avatar
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: MidaVoQuery.Author
    ) {
        writer.N0("id");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.N0("userName");
        d_2.g.a(
            writer,
            customScalarAdapters,
            value.userName
        );
        writer.N0("avatar");
        d_2.g.a(
            writer,
            customScalarAdapters,
            value.avatar
        );

    }
}
