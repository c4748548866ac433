/*
 * Maps a Quiz holding two integer scores, successScore and maximalScore, to and from JSON. Both
 * scores are required and read with IntAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SaveQuizProgressListMutation.Quiz
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScoreAdapter2 : Adapter<Quiz> {
    /**
     * Index 0 is successScore and index 1 is maximalScore in fromJson's when, so the list and the
     * branches must stay in step.
     */
    val RESPONSE_NAMES = listOf(
        "successScore",
        "maximalScore",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Quiz {
        var successScore: Int? = null
        var maximalScore: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If either score key is absent, its local stays null and the !! throws
        // NullPointerException, so a Quiz is never built with a score missing.
        return Quiz(
            successScore = successScore!!,
            maximalScore = maximalScore!!,
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Quiz) {
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)

        writer.name("maximalScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    }

}
