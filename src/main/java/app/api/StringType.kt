package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar String, as Apollo's codegen writes it.
 */
object StringType {
  val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

  val definition: CustomScalarType get() = type

  val instance: CustomScalarType get() = type

  /** The same type, as the orientation selections read it. */
  val scalarType: CustomScalarType get() = type
}
