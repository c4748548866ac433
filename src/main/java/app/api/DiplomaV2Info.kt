/*
 * Builds the DiplomaV2 GraphQL object type once; definition returns that same object.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class DiplomaV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("DiplomaV2").build()

    val definition: ObjectType get() = type
  }
}

typealias DiplomaV2Info = DiplomaV2
