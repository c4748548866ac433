/*
 * Reads a polymorphic RelatedActivitiesDatum in two passes: first it takes __typename, then, if
 * that type satisfies the Quiz condition, it rewinds and reads the same object again as an OnQuiz
 * through LessonAdapter. The rewind requires a reader that can restart the current object. toJson
 * writes the typename and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery.OnQuiz
import app.community.graphql.SolbeNixQuery.RelatedActivitiesDatum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object TypenameAdapter : Adapter<RelatedActivitiesDatum> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelatedActivitiesDatum {
        var typename: String? = null
        var onQuiz: OnQuiz? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The type test below needs a typename, so an object without __typename fails here with
        // IllegalStateException.
        check(typename != null) { "__typename was not found" }

        // possibleTypes("Quiz").evaluate tests the typename against the Quiz type using the
        // operation's variables. When the test is false, onQuiz stays null and only the typename
        // is kept.
        if (possibleTypes("Quiz").evaluate(
                customScalarAdapters.adapterContext.variables(),
                typename,
                customScalarAdapters.adapterContext,
                null
            )
        ) {
            // Read the same object again as the Quiz fragment
            reader.rewind()
            onQuiz = LessonAdapter.fromJsonValue(reader, customScalarAdapters)
        }

        // The typename is returned in every case, and onQuiz is set only when the Quiz test
        // passed.
        return RelatedActivitiesDatum(
            __typename = typename,
            onQuiz = onQuiz,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelatedActivitiesDatum) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // A null onQuiz writes only __typename. Otherwise no key is written first, so
        // LessonAdapter's output goes into the same object as __typename.
        value.onQuiz?.let {
            LessonAdapter.toJsonValue(writer, customScalarAdapters, it)
        }
    }

}
