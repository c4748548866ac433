package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type QuizProgress, as Apollo's codegen writes it.
 */
object QuizProgressType {
  val type: ObjectType = ObjectType.Builder(name = "QuizProgress").build()
}
