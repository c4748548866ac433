package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type QuizData, as Apollo's codegen writes it.
 */
object QuizDataType {
  val type: ObjectType = ObjectType.Builder(name = "QuizData").build()
}
