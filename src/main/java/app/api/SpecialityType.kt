/*
 * Builds one shared descriptor for the GraphQL Speciality object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object SpecialityType {
  val type = ObjectType.Builder("Speciality").build()
}
