package app.graphql.adapter

import app.community.graphql.SaveLessonProgressListMutation

/*
 * The names under which the adapters of this package read fields of SaveLessonProgressListMutation's data classes, where
 * the data class names the field after the document (`_id`, `gutenberg_uuid`).
 */

internal val SaveLessonProgressListMutation.LessonProgressPostBulk.gutenbergUuid: String? get() = gutenberg_uuid
