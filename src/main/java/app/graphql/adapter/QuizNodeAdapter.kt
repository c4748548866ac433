/*
 * Reads a SolbeNixListQuery related-activity item by first finding its __typename and then, only
 * for type Quiz, rewinding to read the Quiz fields through ExerciseAdapter. Writing emits
 * __typename, followed by those fields when they are present.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object QuizNodeAdapter : Adapter<SolbeNixListQuery.RelatedActivitiesDatum> {

    val responseNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): SolbeNixListQuery.RelatedActivitiesDatum {
        var typename: String? = null
        var onQuiz: SolbeNixListQuery.OnQuiz? = null

        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // Only the __typename name is looked for in this pass, and reading stops at the
                // first selectName result outside the list.
                0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }
        // Without a type name the Quiz condition cannot be evaluated, so a missing __typename
        // fails with IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The Quiz fields are only read when the type condition holds; the reader is rewound to read them
        if (possibleTypes("Quiz").evaluate(
                customScalarAdapters.adapterContext.variables(),
                typename,
                customScalarAdapters.adapterContext, null
            )) {
            reader.rewind()
            onQuiz = ExerciseAdapter.fromJson(reader, customScalarAdapters)
        }

        // Example: __typename "Quiz" gives a datum with onQuiz set, while "Lesson" gives onQuiz
        // null, so the item keeps only its type name.
        return SolbeNixListQuery.RelatedActivitiesDatum(
            __typename = typename,
            onQuiz = onQuiz
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.RelatedActivitiesDatum
    ) {
        writer.name("__typename")
        AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
        // onQuiz is written only when it is non-null, so an item of another type serializes to
        // just its __typename.
        value.onQuiz?.let { ExerciseAdapter.write(writer, customScalarAdapters, it) }
    }
}
