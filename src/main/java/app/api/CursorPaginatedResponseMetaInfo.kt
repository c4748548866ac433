package app.api

import N3.U_2

class CursorPaginatedResponseMeta {
  companion object {
    /**
     * The name string equals the class name; all three lists are empty.
     */
    val type: U_2 = U_2("CursorPaginatedResponseMeta", emptyList(), emptyList(), emptyList())
  }
}
