package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.LessonListQuery

object UserSummaryAdapter : b_2<LessonListQuery.Author> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("id", "userName", "avatar", "verified")

    override fun b(reader: f_2, customScalarAdapters: B_2): LessonListQuery.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> userName = d_2.g.b(reader, customScalarAdapters)
                2 -> avatar = d_2.g.b(reader, customScalarAdapters)
                // verified uses d_2.d, not the d_2.g used for the nullable strings, and a() writes
                // it with the same d_2.d.
                3 -> verified = d_2.d.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and verified are required: if either is missing, the !! throws NullPointerException.
        // userName and avatar may be null.
        return LessonListQuery.Author(
            id = id!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: LessonListQuery.Author) {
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
