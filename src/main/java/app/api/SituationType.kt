package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once on first access and shared. All three lists passed to ObjectType are empty.
 */
object SituationType {
  val type = ObjectType.Builder("Situation").build()
}
