/*
 * Optional page number and page size for a paginated GraphQL input.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class GutenbergPaginationInput(
  val page: Optional<Int?> = Optional.Absent,
  val per_page: Optional<Int?> = Optional.Absent,
)
