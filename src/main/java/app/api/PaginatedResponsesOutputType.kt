/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type PaginatedResponsesOutput.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object PaginatedResponsesOutputType {
  public val type: ObjectType = ObjectType.Builder("PaginatedResponsesOutput").build()
}
