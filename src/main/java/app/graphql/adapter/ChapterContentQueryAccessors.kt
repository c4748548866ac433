package app.graphql.adapter

import app.community.graphql.ChapterContentQuery

/*
 * The names under which the adapters of this package read the `_id` fields of ChapterContentQuery's data classes.
 */

internal val ChapterContentQuery.Lesson.id: String get() = _id

internal val ChapterContentQuery.Quiz.id: String get() = _id
