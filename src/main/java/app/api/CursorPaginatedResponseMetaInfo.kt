/*
 * Builds the CursorPaginatedResponseMeta GraphQL object type once; instance and the alias both
 * reach that same object.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class CursorPaginatedResponseMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("CursorPaginatedResponseMeta").build()

    val instance: ObjectType get() = type
  }
}

typealias CursorPaginatedResponseMetaInfo = CursorPaginatedResponseMeta
