/*
 * Describes the GraphQL object type Category for Apollo.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object CategoryType {
  public val type: ObjectType = ObjectType.Builder("Category").build()

  /**
   * Returns the same descriptor as type.
   */
  val instance: ObjectType get() = type
}
