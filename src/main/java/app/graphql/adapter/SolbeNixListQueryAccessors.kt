package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/*
 * The names under which the adapters of this package read fields of SolbeNixListQuery's data classes, where the data
 * class names the field after the document (`_id`, `__typename`).
 */

internal val SolbeNixListQuery.Data1.id: String get() = _id

internal val SolbeNixListQuery.OkulusAsset1.id: String get() = _id

internal val SolbeNixListQuery.OkulusAsset.id: String get() = _id

internal val SolbeNixListQuery.OnQuiz.id: String get() = _id

internal val SolbeNixListQuery.ParentCategory.id: String get() = _id

internal val SolbeNixListQuery.RelatedActivitiesDatum.typename: String get() = __typename

/**
 * Writes the `... on Quiz` fields into the enclosing object, as QuizNodeAdapter calls it.
 */
internal fun ExerciseAdapter.write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixListQuery.OnQuiz) =
    toJson(writer, customScalarAdapters, value)
