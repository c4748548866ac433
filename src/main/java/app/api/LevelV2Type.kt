/*
 * Builds one shared descriptor for the GraphQL LevelV2 object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object LevelV2Type {
  val type = ObjectType.Builder("LevelV2").build()
}
