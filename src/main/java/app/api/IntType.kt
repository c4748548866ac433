package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar Int, as Apollo's codegen writes it.
 */
object IntType {
  val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

  val definition: CustomScalarType get() = type

  val instance: CustomScalarType get() = type
}
