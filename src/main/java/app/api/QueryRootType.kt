package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Query, as Apollo's codegen writes it.
 */
object QueryRootType {
  val type: ObjectType = ObjectType.Builder(name = "Query").build()

  val root: ObjectType get() = type

  val ROOT: ObjectType get() = type
}
