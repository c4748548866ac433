package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type UserDelete, as Apollo's codegen writes it.
 */
object UserDeleteType {
  val type: ObjectType = ObjectType.Builder(name = "UserDelete").build()
}
