package app.graphql.adapter

import app.community.graphql.LessonQuery

/**
 * id and verified are required. userName and avatar may stay null.
 */
object AuthorAdapter4 : N3.b_2<LessonQuery.Author> {
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): LessonQuery.Author {
        var _0_id: String? = null
        var _1_userName: String? = null
        var _2_avatar: String? = null
        var _3_verified: Boolean? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> _1_userName = N3.d_2.g.b(reader, customScalarAdapters)
                2 -> _2_avatar = N3.d_2.g.b(reader, customScalarAdapters)
                // verified is read with N3.d_2.d, not the N3.d_2.j used for externalCandidate in
                // SituationAdapter. The write path uses N3.d_2.d too.
                3 -> _3_verified = N3.d_2.d.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return LessonQuery.Author(
            id = _0_id!!,
            userName = _1_userName,
            avatar = _2_avatar,
            verified = _3_verified!!
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: LessonQuery.Author) {
        writer.N0("id")
        N3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("userName")
        N3.d_2.g.a(writer, customScalarAdapters, value.userName)
        writer.N0("avatar")
        N3.d_2.g.a(writer, customScalarAdapters, value.avatar)
        writer.N0("verified")
        N3.d_2.d.a(writer, customScalarAdapters, value.verified)
    }
}
