package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Success, as Apollo's codegen writes it.
 */
object SuccessType {
  val type: ObjectType = ObjectType.Builder(name = "Success").build()
}
