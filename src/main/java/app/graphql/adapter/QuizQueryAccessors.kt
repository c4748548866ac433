package app.graphql.adapter

import app.community.graphql.QuizQuery

/*
 * The names under which the adapters of this package read fields of QuizQuery's data classes, where the data class
 * names the field after the document (`_id`, `__typename`).
 */

internal val QuizQuery.Quiz.id: String get() = _id

internal val QuizQuery.ExerciseListDatum.id: String get() = _id

internal val QuizQuery.OkulusAsset.id: String get() = _id

internal val QuizQuery.OkulusAsset1.id: String get() = _id

internal val QuizQuery.OkulusAsset2.id: String get() = _id

internal val QuizQuery.OkulusAsset3.id: String get() = _id

internal val QuizQuery.QuestionsDatum.id: String get() = _id

internal val QuizQuery.PossibleAnswer.id: String get() = _id

internal val QuizQuery.OnLesson.id: String get() = _id

internal val QuizQuery.RelatedActivitiesDatum.typename: String get() = __typename
