/*
 * Describes the GraphQL object type AssetLink for Apollo.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object AssetLinkType {
  public val type: ObjectType = ObjectType.Builder("AssetLink").build()

  /**
   * Returns the same descriptor as type.
   */
  val instance: ObjectType get() = type
}
