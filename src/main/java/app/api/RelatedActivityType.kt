package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type RelatedActivity, as Apollo's codegen writes it.
 */
object RelatedActivityType {
  val type: ObjectType = ObjectType.Builder(name = "RelatedActivity").build()

  val instance: ObjectType get() = type
}
