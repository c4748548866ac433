package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Quiz, as Apollo's codegen writes it.
 */
object QuizType {
  val type: ObjectType = ObjectType.Builder(name = "Quiz").build()
}
