/*
 * Builds the PostResponse GraphQL object type once; definition returns that same object.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class PostResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PostResponse").build()

    val definition: ObjectType get() = type
  }
}

typealias PostResponseInfo = PostResponse
