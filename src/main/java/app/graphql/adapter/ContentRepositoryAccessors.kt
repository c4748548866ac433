package app.graphql.adapter

import app.community.graphql.CategoryListQuery
import app.community.graphql.ChapterContentQuery
import app.community.graphql.ChapterListQuery
import app.community.graphql.LessonListQuery
import app.community.graphql.LessonQuery

/*
 * The names under which the content repositories (category, lesson) read the `_id` fields of the
 * data classes of their queries.
 */

internal val CategoryListQuery.Category.id: String get() = _id

internal val CategoryListQuery.ChildrenDataV2.id: String get() = _id

internal val ChapterContentQuery.Category.id: String get() = _id

internal val ChapterListQuery.ChildrenDataV2.id: String get() = _id

internal val ChapterListQuery.Lesson.id: String get() = _id

internal val LessonListQuery.Lesson.id: String get() = _id

internal val LessonQuery.OnQuiz.id: String get() = _id

/** The lesson's media links, under the name the lesson flow reads them by. */
internal val LessonQuery.Lesson.medias: List<LessonQuery.AssetLink?>? get() = assetLinks

/** The video a media link points at (provider and url). */
internal val LessonQuery.AssetLink.video: LessonQuery.Media? get() = media
