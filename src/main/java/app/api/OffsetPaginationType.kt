/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type OffsetPagination.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object OffsetPaginationType {
  public val type: ObjectType = ObjectType.Builder("OffsetPagination").build()
}
