package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar Boolean, as Apollo's codegen writes it.
 */
object BooleanType {
  val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

  val definition: CustomScalarType get() = type

  val instance: CustomScalarType get() = type

  /** The same type, as the orientation selections read it. */
  val scalarType: CustomScalarType get() = type
}
