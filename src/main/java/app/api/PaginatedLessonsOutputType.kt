/*
 * Describes the GraphQL object type PaginatedLessonsOutput for Apollo, implementing the interface
 * CursorPaginatedResponseInfo.definition gives.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PaginatedLessonsOutputType {
  public val type: ObjectType = ObjectType.Builder("PaginatedLessonsOutput")
    // implemented interfaces
    .interfaces(listOf(CursorPaginatedResponseInfo.definition))
    .build()
}
