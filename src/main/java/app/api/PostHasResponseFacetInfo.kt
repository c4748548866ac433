/*
 * Builds the PostHasResponseFacet GraphQL object type once, reachable through type or the alias.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class PostHasResponseFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder("PostHasResponseFacet").build()
  }
}

typealias PostHasResponseFacetInfo = PostHasResponseFacet
