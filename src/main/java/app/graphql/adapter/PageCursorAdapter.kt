package app.graphql.adapter

import app.community.graphql.PostResponseListQuery

/**
 * Pagination of the post response list, carrying only a cursor.
 */
object PageCursorAdapter : N3.b_2<PostResponseListQuery.Pagination> {
    val RESPONSE_NAMES = listOf("nextCursor")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): PostResponseListQuery.Pagination {
        var nextCursor: String? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> nextCursor = N3.d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // nextCursor is optional. A missing key returns null, and a still writes the key.
        return PostResponseListQuery.Pagination(
            nextCursor = nextCursor
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: PostResponseListQuery.Pagination
    ) {
        writer.N0("nextCursor")
        N3.d_2.g.a(writer, customScalarAdapters, value.nextCursor)
    }

}
