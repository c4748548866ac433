package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.Status
import app.community.graphql.QuizQuery
import adapters.StatusAdapter

object ArticleAdapter : b_2<QuizQuery.OnLesson> {

    /**
     * The "_id" key is read into id. Branch 2 must stay aligned with "status".
     */
    val RESPONSE_NAMES = listOf("_id", "title", "status")


    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): QuizQuery.OnLesson {
        var id: String? = null
        var title: String? = null
        var status: Status? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> title = d_2.a.b(reader, customScalarAdapters)
                // status goes through d_2.b(StatusAdapter) and is not forced with !!, so it may be
                // null, while id and title are required.
                2 -> status = d_2.b(StatusAdapter).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuizQuery.OnLesson(
            id = id!!,
            title = title!!,
            status = status
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: QuizQuery.OnLesson
    ) {

        writer.N0("_id");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.N0("title");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.title
        );
        writer.N0("status");
        // This uses the same d_2.b(StatusAdapter) chain as the read in b, keeping both directions
        // symmetric.
        d_2.b(StatusAdapter).a(writer, customScalarAdapters, value.status);

    }
}
