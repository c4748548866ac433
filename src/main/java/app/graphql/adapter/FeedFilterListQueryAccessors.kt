package app.graphql.adapter

import app.community.graphql.FeedFilterListQuery

/*
 * The names under which the adapters of this package read fields of FeedFilterListQuery's data classes, where the
 * data class names the field after the document (`__typename`).
 */

internal val FeedFilterListQuery.Data1.typename: String get() = __typename
