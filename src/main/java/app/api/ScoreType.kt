package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Score, as Apollo's codegen writes it.
 */
object ScoreType {
  val type: ObjectType = ObjectType.Builder(name = "Score").build()
}
