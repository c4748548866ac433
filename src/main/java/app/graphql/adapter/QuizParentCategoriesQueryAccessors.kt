package app.graphql.adapter

import app.community.graphql.QuizParentCategoriesQuery

/*
 * The names under which the adapters of this package read fields of QuizParentCategoriesQuery's data classes, where
 * the data class names the field after the document (`_id`, `gutenberg_uuid`).
 */

internal val QuizParentCategoriesQuery.ParentCategory.id: String get() = _id

internal val QuizParentCategoriesQuery.Parent.id: String get() = _id

internal val QuizParentCategoriesQuery.Parent1.id: String get() = _id
