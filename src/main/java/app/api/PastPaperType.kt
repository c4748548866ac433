/*
 * Describes the GraphQL object type PastPaper for Apollo.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PastPaperType {
  public val type: ObjectType = ObjectType.Builder("PastPaper").build()

  /**
   * Returns the same descriptor as type.
   */
  val instance: ObjectType get() = type
}
