package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery

/*
 * The names under which callers read fields of LessonParentCategoriesQuery's data classes, where
 * the data class names the field after the document (`_id`).
 */

internal val LessonParentCategoriesQuery.ParentCategory.id: String get() = _id

internal val LessonParentCategoriesQuery.Parent.id: String get() = _id

internal val LessonParentCategoriesQuery.Parent1.id: String get() = _id
