/*
 * Describes the GraphQL object type PaginatedTrainingPapersOutput for Apollo, implementing the
 * interface CursorPaginatedResponseInfo.definition gives.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PaginatedTrainingPapersOutputType {
  public val type: ObjectType = ObjectType.Builder("PaginatedTrainingPapersOutput")
    // implemented interfaces
    .interfaces(listOf(CursorPaginatedResponseInfo.definition))
    .build()

  /**
   * Returns the same descriptor as type.
   */
  val instance: ObjectType get() = type
}
