/*
 * Describes the GraphQL object type PaginatedResponse for Apollo.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PaginatedResponseType {
  public val type: ObjectType = ObjectType.Builder("PaginatedResponse").build()

  /**
   * Returns the same descriptor as type.
   */
  val definition: ObjectType get() = type
}
