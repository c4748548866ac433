package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

class DiplomaV2 {
  companion object {
    /**
     * The name string equals the class name; all three lists are empty.
     */
    val type: U_2 = U_2.Builder("DiplomaV2").build()

    val definition: U_2 get() = type
  }
}

typealias DiplomaV2Info = DiplomaV2
