package app.graphql.adapter

import app.community.graphql.LessonProgressListQuery

/*
 * The names under which the adapters of this package read fields of LessonProgressListQuery's data classes, where
 * the data class names the field after the document (`_id`, `gutenberg_uuid`).
 */

internal val LessonProgressListQuery.LessonProgress.lessonId: Int get() = id

internal val LessonProgressListQuery.LessonProgress.gutenbergUuid: String? get() = gutenberg_uuid
