/*
 * Gives the adapters here Adapter-style names over the query's data classes and over
 * ItemSummaryAdapter. typename and id return the __typename and _id properties. The fromJson and
 * toJson extensions forward their arguments unchanged to ItemSummaryAdapter's read and write.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/*
 * The names under which the adapters of this package read GetLastQuizzesByResultTypeQuery's data classes and
 * ItemSummaryAdapter's functions (`__typename`; fromJson/toJson for read/write).
 */

internal val GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum.typename: String get() = __typename

/**
 * No return type is declared, so the result type is inferred from read and follows any change to
 * it.
 */
internal fun ItemSummaryAdapter.fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
    read(reader, customScalarAdapters)

internal fun ItemSummaryAdapter.toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLastQuizzesByResultTypeQuery.OnLesson,
) = write(writer, customScalarAdapters, value)

internal val GetLastQuizzesByResultTypeQuery.ParentCategory.id: String get() = _id

internal val GetLastQuizzesByResultTypeQuery.Quiz.id: String get() = _id

internal val GetLastQuizzesByResultTypeQuery.OnLesson.id: String get() = _id
