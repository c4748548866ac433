package app.graphql.adapter

import app.community.graphql.LessonQuery

/*
 * The names under which the adapters of this package read the `_id` fields of LessonQuery's data classes.
 */

internal val LessonQuery.Lesson.id: String get() = _id

internal val LessonQuery.OkulusAsset.id: String get() = _id
