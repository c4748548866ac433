package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.PostResponseListQuery

object PostsPageAdapter : b_2<PostResponseListQuery.Responses> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("data", "pagination")

    override fun b(reader: f_2, customScalarAdapters: B_2): PostResponseListQuery.Responses {
        var responseItems: List<PostResponseListQuery.ResponseObj?>? = null
        var pagination: PostResponseListQuery.Pagination? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                // The same wrapper chain is used in a(), so change both together.
                0 -> responseItems = d_2.a( d_2.c( CommentAdapter2, false)).b(reader, customScalarAdapters)
                1 -> pagination = d_2.c(PageCursorAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both "data" and "pagination" are required. If either is absent or null, this fails with
        // NullPointerException rather than producing an empty page.
        return PostResponseListQuery.Responses(
            responseItems = responseItems!!,
            pagination = pagination!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: PostResponseListQuery.Responses) {
        writer.N0("data")
        d_2.a( d_2.c( CommentAdapter2, false)).a(writer, customScalarAdapters, value.responseItems)
        writer.N0("pagination")
        d_2.c(PageCursorAdapter, false).a(writer, customScalarAdapters, value.pagination)
    }
}
