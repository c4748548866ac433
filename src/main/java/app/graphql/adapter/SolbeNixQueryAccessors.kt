package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/*
 * The names under which callers read fields of SolbeNixQuery's data classes, where the data class names the field
 * after the document (`_id`).
 */

internal val SolbeNixQuery.SolbeNix.id: String get() = _id

internal val SolbeNixQuery.OkulusAsset.id: String get() = _id

internal val SolbeNixQuery.OkulusAsset1.id: String get() = _id

internal val SolbeNixQuery.OnQuiz.id: String get() = _id

internal val SolbeNixQuery.ParentCategory.id: String get() = _id

internal val SolbeNixQuery.RelatedActivitiesDatum.typename: String get() = __typename

/** Reads the `... on Quiz` fields from the enclosing object, as TypenameAdapter calls it. */
internal fun LessonAdapter.fromJsonValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
    fromJson(reader, customScalarAdapters)

/** Writes the `... on Quiz` fields into the enclosing object, as TypenameAdapter calls it. */
internal fun LessonAdapter.toJsonValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.OnQuiz) =
    toJson(writer, customScalarAdapters, value)
