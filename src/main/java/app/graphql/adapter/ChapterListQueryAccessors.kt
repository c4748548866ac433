package app.graphql.adapter

import app.community.graphql.ChapterListQuery

/*
 * The names under which the adapters of this package read fields of ChapterListQuery's data classes, where the data
 * class names the field after the document (`_id`, `id`, `childrenDataV2`).
 */

internal val ChapterListQuery.Category.id: String get() = _id

internal val ChapterListQuery.Category.children: List<ChapterListQuery.ChildrenDataV2?>? get() = childrenDataV2

internal val ChapterListQuery.Quiz.id: String get() = _id

internal val ChapterListQuery.Author.authorId: String get() = id

internal val ChapterListQuery.Author1.authorId: String get() = id
