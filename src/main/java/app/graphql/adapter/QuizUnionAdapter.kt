/*
 * Reads a related activity that may be one of several GraphQL types. fromJson first scans the
 * object only for __typename. If that type matches Quiz, it rewinds the reader and lets
 * QuizDetailsAdapter read the same object again for the quiz fields, so the reader must support
 * rewind.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object QuizUnionAdapter : Adapter<LessonQuery.RelatedActivitiesDatum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LessonQuery.RelatedActivitiesDatum {
        var __typename: String? = null
        var onQuiz: LessonQuery.OnQuiz? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename the type cannot be chosen, so decoding stops with
        // IllegalStateException instead of returning a partial value.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // the Quiz fields are read again from the start only when the typename matches
        if (possibleTypes("Quiz").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext, null)) {
            reader.rewind();
            onQuiz = QuizDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        // When the typename fails the check, onQuiz stays null and only __typename is kept.
        return LessonQuery.RelatedActivitiesDatum(
            __typename = __typename,
            onQuiz = onQuiz
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonQuery.RelatedActivitiesDatum
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // QuizDetailsAdapter writes its fields straight after __typename in the same JSON object,
        // giving one flat object rather than a nested one.
        value.onQuiz?.let { QuizDetailsAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
