package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Reason, as Apollo's codegen writes it.
 */
object ReasonType {
  val type: ObjectType = ObjectType.Builder(name = "Reason").build()
}
