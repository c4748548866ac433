package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.MidaVoQuery

object CommentAdapter : b_2<MidaVoQuery.Response> {

    /**
     * Branch numbers in b follow this order. author and post are nested objects read by their own
     * adapters.
     */
    val RESPONSE_NAMES = listOf("id", "text", "clapCount", "publishedAt", "author", "post")
    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): MidaVoQuery.Response {
        var id: String? = null
        var text: String? = null
        var clapCount: Int? = null
        var publishedAt: String? = null
        var author: MidaVoQuery.Author? = null
        var post: MidaVoQuery.Post? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> text = d_2.a.b(reader, customScalarAdapters)
                2 -> clapCount = d_2.b.b(reader, customScalarAdapters)
                3 -> publishedAt = d_2.g.b(reader, customScalarAdapters)
                // author goes through an extra d_2.b wrapping that post lacks and is passed on
                // without !!, so a response may lack an author.
                4 -> author = d_2.b(
                    d_2.c(
                        UserAdapter2,
                        false
                    )
                ).b(reader, customScalarAdapters)
                // post is required. A missing post throws NullPointerException below, as does a
                // missing id, text or clapCount.
                5 -> post = d_2.c(TopicAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // publishedAt and author are the only fields left nullable.
        return MidaVoQuery.Response(
            id = id!!,
            text = text!!,
            clapCount = clapCount!!,
            publishedAt = publishedAt,
            author = author,
            post = post!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: MidaVoQuery.Response
    ) {
        writer.N0("id");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.N0("text");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.text
        );
        writer.N0("clapCount");
        d_2.b.a(
            writer,
            customScalarAdapters,
            value.clapCount
        );
        writer.N0("publishedAt");
        d_2.g.a(
            writer,
            customScalarAdapters,
            value.publishedAt
        );
        writer.N0("author");
        // Each nested field is written with the same adapter chain used to read it, so reading and
        // writing stay symmetric.
        d_2.b(d_2.c(UserAdapter2, false)).a(
            writer,
            customScalarAdapters,
            value.author
        );
        writer.N0("post");
        d_2.c(TopicAdapter, false).a(
            writer,
            customScalarAdapters,
            value.post
        )


    }
}
