package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Explanation, as Apollo's codegen writes it.
 */
object ExplanationType {
  val type: ObjectType = ObjectType.Builder(name = "Explanation").build()
}
