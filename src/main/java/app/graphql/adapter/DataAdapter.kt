package app.graphql.adapter

import app.community.graphql.FeedFilterListQuery
import app.community.graphql.FeedFilterListQuery.PostFacets

object DataAdapter : N3.b_2<FeedFilterListQuery.PostFacets> {
    /**
     * Index 0 must remain "data" to match the only branch in b.
     */
    val DATA_KEYS = listOf("data")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2,
    ): PostFacets {
        var data: List<PostFacets.Data>? = null

        // z0 gives the index of the next known field name; any other result ends the object
        while (true) {
            when (reader.z0(DATA_KEYS)) {
                0 -> data =
                    N3.d_2.a(
                        N3.d_2.c(PostAdapter, true),
                    ).b(reader, customScalarAdapters)

                else -> break
            }
        }

        // data is required, and a PostFacets object without it throws NullPointerException. An
        // empty list passes this check.
        return PostFacets(data = data!!)
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: PostFacets,
    ) {
        writer.N0("data")
        N3.d_2.a(
            N3.d_2.c(PostAdapter, true),
        ).a(writer, customScalarAdapters, value.data)
    }
}
