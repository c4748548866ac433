package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterListQuery

/**
 * _id, title and html are required. status, accessType and author may stay null.
 */
object LessonAdapter3 : N3.b_2<ChapterListQuery.Lesson> {
    val RESPONSE_NAMES = listOf("_id", "status", "title", "accessType", "html", "author")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): ChapterListQuery.Lesson {
        var _0_id: String? = null
        var _1_status: Status? = null
        var _2_title: String? = null
        var _3_accessType: AccessType? = null
        var _4_html: String? = null
        var _5_author: ChapterListQuery.LessonAuthor? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_id = N3.d_2.a.b(reader, customScalarAdapters)
                // status goes through StatusAdapter into app.api Status. The write path uses the
                // same adapter, so change both together.
                1 -> _1_status = N3.d_2.b(StatusAdapter).b(reader, customScalarAdapters)
                2 -> _2_title = N3.d_2.a.b(reader, customScalarAdapters)
                // accessType is filled by CategoryAdapter into AccessType. That pairing must match
                // the write path.
                3 -> _3_accessType = N3.d_2.b(CategoryAdapter).b(reader, customScalarAdapters)
                4 -> _4_html = N3.d_2.a.b(reader, customScalarAdapters)
                // author is delegated to UserAdapter10 and may be absent.
                5 -> _5_author = N3.d_2.b(N3.d_2.c(UserAdapter10, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChapterListQuery.Lesson(
            _id = _0_id!!,
            status = _1_status,
            title = _2_title!!,
            accessType = _3_accessType,
            html = _4_html!!,
            author = _5_author
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: ChapterListQuery.Lesson) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value._id)
        writer.N0("status")
        N3.d_2.b(StatusAdapter).a(writer, customScalarAdapters, value.status)
        writer.N0("title")
        N3.d_2.a.a(writer, customScalarAdapters, value.title)
        writer.N0("accessType")
        N3.d_2.b(CategoryAdapter).a(writer, customScalarAdapters, value.accessType)
        writer.N0("html")
        N3.d_2.a.a(writer, customScalarAdapters, value.html)
        writer.N0("author")
        N3.d_2.b(N3.d_2.c(UserAdapter10, false)).a(writer, customScalarAdapters, value.author)
    }
}
