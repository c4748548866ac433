package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type PostFacetsData, as Apollo's codegen writes it.
 */
object PostFacetsDataType {
  val type: ObjectType = ObjectType.Builder(name = "PostFacetsData").build()

  val definition: ObjectType get() = type
}
