/*
 * Describes the GraphQL object type PaginatedQuizzesOutput for Apollo, implementing the interface
 * CursorPaginatedResponseInfo.definition gives.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PaginatedQuizzesOutputType {
  public val type: ObjectType = ObjectType.Builder("PaginatedQuizzesOutput")
    // implemented interfaces
    .interfaces(listOf(CursorPaginatedResponseInfo.definition))
    .build()
}
