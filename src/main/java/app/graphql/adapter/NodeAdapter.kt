/*
 * Reads and writes a related-activity entry whose concrete GraphQL type is known only from its
 * __typename. fromJson first scans for __typename. If that type matches Lesson, it rewinds the
 * reader and lets ItemSummaryAdapter read the Lesson fields from the same object. toJson writes
 * __typename and, when onLesson is set, writes the fragment's fields inline into that same object.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object NodeAdapter : Adapter<GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum {
        var typename: String? = null
        var onLesson: GetLastQuizzesByResultTypeQuery.OnLesson? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment condition cannot be checked without __typename, so a missing key is an
        // error rather than a null result.
        typename ?: throw IllegalStateException("__typename was not found")
        // evaluate checks typename against the possible types of the fragment. For example, a
        // typename of Lesson fills onLesson, while any other type leaves it null.
        if (possibleTypes("Lesson").evaluate(
                customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null
            )
        ) {
            // Go back to the start of the object so the fragment fields are read from it
            reader.rewind()
            onLesson = ItemSummaryAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum(
            __typename = typename,
            onLesson = onLesson
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        value.onLesson?.let {
            ItemSummaryAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
