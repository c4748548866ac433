/*
 * Builds the PostOrientationFacet GraphQL object type once; definition and the alias reach that
 * same object.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class PostOrientationFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder("PostOrientationFacet").build()

    val definition: ObjectType get() = type
  }
}

typealias PostOrientationFacetInfo = PostOrientationFacet
