package app.graphql.adapter

import app.community.graphql.QuizListQuery

/*
 * The names under which the adapters of this package read fields of QuizListQuery's data classes, where
 * the data class names the field after the document (`_id`, `gutenberg_uuid`).
 */

internal val QuizListQuery.Category.categoryId: String get() = _id

internal val QuizListQuery.Quiz.quizId: String get() = _id
