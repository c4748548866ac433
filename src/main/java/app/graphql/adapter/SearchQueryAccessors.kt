package app.graphql.adapter

import app.community.graphql.SearchQuery

/*
 * The names under which the adapters of this package read fields of SearchQuery's data classes, where the data class
 * names the field after the document (`_id`).
 */

internal val SearchQuery.Data2.id: String get() = _id

internal val SearchQuery.Data3.id: String get() = _id

internal val SearchQuery.Data1.id: String get() = _id
