package app.graphql.adapter

import app.community.graphql.PostResponseListQuery

/**
 * Reads and writes one post response. Fields are matched by their position in RESPONSE_NAMES.
 */
object CommentAdapter2 : N3.b_2<PostResponseListQuery.Response> {
    /**
     * The read cases 0 to 4 follow this order, so reordering the list without the cases would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "text", "clapCount", "publishedAt", "author")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): PostResponseListQuery.Response {
        var responseId: String? = null
        var text: String? = null
        var clapCount: Int? = null
        var publishedAt: String? = null
        var author: PostResponseListQuery.Author? = null

        // Loops until the reader yields an index outside the cases. A field seen twice keeps its
        // last value.
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> responseId = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> text = N3.d_2.a.b(reader, customScalarAdapters)
                2 -> clapCount = N3.d_2.b.b(reader, customScalarAdapters)
                3 -> publishedAt = N3.d_2.g.b(reader, customScalarAdapters)
                4 -> author = N3.d_2.b(
                    N3.d_2.c(UserAdapter5, false)
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, text and clapCount must have been read, else `!!` throws NullPointerException.
        // publishedAt and author stay null when absent.
        return PostResponseListQuery.Response(
            responseId = responseId!!,
            text = text!!,
            clapCount = clapCount!!,
            publishedAt = publishedAt,
            author = author
            )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: PostResponseListQuery.Response
    ) {
        writer.N0("id")
        N3.d_2.a.a(writer, customScalarAdapters, value.responseId)
        writer.N0("text")
        N3.d_2.a.a(writer, customScalarAdapters, value.text)
        writer.N0("clapCount")
        N3.d_2.b.a(writer, customScalarAdapters, value.clapCount)
        writer.N0("publishedAt")
        N3.d_2.g.a(writer, customScalarAdapters, value.publishedAt)
        writer.N0("author")
        N3.d_2.b(
            N3.d_2.c(UserAdapter5, false)
        ).a(writer, customScalarAdapters, value.author)
    }

}
