package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The schema's custom scalar DeleteResult, as Apollo's codegen writes it.
 */
object DeleteResultType {
  val type: CustomScalarType = CustomScalarType("DeleteResult", "kotlin.Any")

  val definition: CustomScalarType get() = type
}
