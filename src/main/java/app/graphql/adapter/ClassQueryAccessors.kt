package app.graphql.adapter

import app.community.graphql.ClassQuery

/*
 * The name under which the adapters of this package read the `_id` field of ClassQuery's category.
 */

internal val ClassQuery.Category.id: String get() = _id
