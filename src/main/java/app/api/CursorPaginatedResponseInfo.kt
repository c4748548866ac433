package app.api

import com.apollographql.apollo3.api.InterfaceType

class CursorPaginatedResponse {
  companion object {
    /**
     * This one is built as InterfaceType, not U_2 like its siblings here.
     */
    val type: InterfaceType = InterfaceType.Builder("CursorPaginatedResponse").build()

    val definition: InterfaceType get() = type
  }
}

typealias CursorPaginatedResponseInfo = CursorPaginatedResponse
