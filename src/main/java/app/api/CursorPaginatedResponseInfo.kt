package app.api

import com.apollographql.apollo3.api.InterfaceType as N_2

class CursorPaginatedResponse {
  companion object {
    /**
     * This one is built as N_2, not U_2 like its siblings here.
     */
    val type: N_2 = N_2.Builder("CursorPaginatedResponse").build()

    val definition: N_2 get() = type
  }
}

typealias CursorPaginatedResponseInfo = CursorPaginatedResponse
