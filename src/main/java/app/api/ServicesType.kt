/*
 * Builds one shared descriptor for the GraphQL Services object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object ServicesType {
  val type = ObjectType.Builder("Services").build()
}
