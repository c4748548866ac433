package app.api

import N3.N_2

class CursorPaginatedResponse {
  companion object {
    /**
     * This one is built as N_2, not U_2 like its siblings here.
     */
    val type: N_2 = N_2("CursorPaginatedResponse", emptyList(), emptyList(), emptyList())
  }
}
