package app.api

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar Float, as Apollo's codegen writes it.
 */
object FloatType {
  val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
}
