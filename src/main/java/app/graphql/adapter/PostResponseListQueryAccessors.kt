package app.graphql.adapter

import app.community.graphql.PostResponseListQuery

/*
 * The names under which the adapters of this package read fields of PostResponseListQuery's data classes, where the
 * data class names the field after the document (`id`, `data`).
 */

internal val PostResponseListQuery.Data1.responseId: String get() = id

internal val PostResponseListQuery.Responses.responseItems: List<PostResponseListQuery.Data1> get() = data
