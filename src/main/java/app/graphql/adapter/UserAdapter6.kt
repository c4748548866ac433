package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.ChapterContentQuery

object UserAdapter6 : b_2<ChapterContentQuery.QuizAuthor> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("id", "userName", "avatar", "verified")

    override fun b(reader: f_2, customScalarAdapters: B_2): ChapterContentQuery.QuizAuthor {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> userName = d_2.g.b(reader, customScalarAdapters)
                2 -> avatar = d_2.g.b(reader, customScalarAdapters)
                // verified is read with d_2.d, and a() writes it with the same d_2.d.
                3 -> verified = d_2.d.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and verified are required, and a missing or null one makes the !! throw
        // NullPointerException. userName and avatar may be null.
        return ChapterContentQuery.QuizAuthor(
            id = id!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: ChapterContentQuery.QuizAuthor) {
        writer.N0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("userName")
        d_2.g.a(writer, customScalarAdapters, value.userName)
        writer.N0("avatar")
        d_2.g.a(writer, customScalarAdapters, value.avatar)
        writer.N0("verified")
        d_2.d.a(writer, customScalarAdapters, value.verified)
    }
}
