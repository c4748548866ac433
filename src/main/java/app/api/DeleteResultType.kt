package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type DeleteResult, as Apollo's codegen writes it.
 */
object DeleteResultType {
  val type: ObjectType = ObjectType.Builder(name = "DeleteResult").build()

  val definition: ObjectType get() = type
}
