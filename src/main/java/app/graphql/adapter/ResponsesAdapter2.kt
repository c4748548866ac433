package app.graphql.adapter

import app.community.graphql.PostResponseListQuery

/**
 * Top-level data of the post response list query. The page itself is handled by PostsPageAdapter.
 */
object ResponsesAdapter2 : N3.b_2<PostResponseListQuery.Data> {
    val RESPONSE_NAMES = listOf("responses")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): PostResponseListQuery.Data {
        var responses: PostResponseListQuery.Responses? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> responses = N3.d_2.c(PostsPageAdapter, false)
                    .b(reader, customScalarAdapters)
                else -> break
            }
        }

        // responses is required, so a body without it throws NullPointerException.
        return PostResponseListQuery.Data(responses = responses!!)
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: PostResponseListQuery.Data
    ) {
        writer.N0("responses")
        N3.d_2.c(PostsPageAdapter, false)
            .a(writer, customScalarAdapters, value.responses)
    }
}
