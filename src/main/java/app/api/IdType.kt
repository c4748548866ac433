package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar ID, as Apollo's codegen writes it.
 */
object IdType {
  val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")

  val definition: CustomScalarType get() = type

  /** The same type, as the orientation selections read it. */
  val scalarType: CustomScalarType get() = type
}
