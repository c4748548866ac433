package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Status
import app.community.graphql.QuizQuery
import adapters.StatusAdapter
import com.apollographql.apollo3.api.nullable

object ArticleAdapter : b_2<QuizQuery.OnLesson> {

    /**
     * The "_id" key is read into id. Branch 2 must stay aligned with "status".
     */
    val RESPONSE_NAMES = listOf("_id", "title", "status")


    override fun fromJson(
        reader: f_2,
        customScalarAdapters: B_2
    ): QuizQuery.OnLesson {
        var id: String? = null
        var title: String? = null
        var status: Status? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // status goes through d_2.b(StatusAdapter) and is not forced with !!, so it may be
                // null, while id and title are required.
                2 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuizQuery.OnLesson(
            _id = id!!,
            title = title!!,
            status = status
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: B_2,
        value: QuizQuery.OnLesson
    ) {

        writer.name("_id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("title");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.title
        );
        writer.name("status");
        // This uses the same d_2.b(StatusAdapter) chain as the read in b, keeping both directions
        // symmetric.
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status);

    }
}
