/*
 * Builds one shared descriptor for the GraphQL Time object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object TimeType {
  val type = ObjectType.Builder("Time").build()
}
