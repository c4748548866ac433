package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

class PostLevelFacet {
  companion object {
    /**
     * The name string equals the class name; all three lists are empty.
     */
    val type: U_2 = U_2.Builder("PostLevelFacet").build()

    val definition: U_2 get() = type
  }
}

typealias PostLevelFacetInfo = PostLevelFacet
