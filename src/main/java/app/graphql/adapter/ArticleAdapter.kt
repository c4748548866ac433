/*
 * Converts a lesson's JSON object into QuizQuery.OnLesson and back. fromJson reads the three
 * fields in RESPONSE_NAMES in whatever order they arrive, holds each in a nullable local, and
 * builds the result when no more listed names come. toJson writes the same fields back in list
 * order. Neither method opens or closes the JSON object, so the caller must already be inside it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Status
import app.community.graphql.QuizQuery
import adapters.StatusAdapter
import com.apollographql.apollo3.api.nullable

object ArticleAdapter : Adapter<QuizQuery.OnLesson> {

    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * depend on this order.
     */
    val RESPONSE_NAMES = listOf("_id", "title", "status")


    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuizQuery.OnLesson {
        var id: String? = null
        var title: String? = null
        var status: Status? = null

        // For {"_id":"a1","title":"Intro","status":null} selectName gives 0, 1 and 2, and then a
        // result outside 0..2 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nullable() wrapper lets a JSON null status through as null instead of
                // passing it to StatusAdapter.
                2 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing _id or title throws at its !!, but status may stay null.
        return QuizQuery.OnLesson(
            _id = id!!,
            title = title!!,
            status = status
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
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
        // The nullable wrapper writes a null status as JSON null, so the name is still written.
        writer.name("status");
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status);

    }
}
