/*
 * Describes the GraphQL object type Post for Apollo.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PostType {
  public val type: ObjectType = ObjectType.Builder("Post").build()

  /**
   * Returns the same descriptor as type.
   */
  val definition: ObjectType get() = type
}
