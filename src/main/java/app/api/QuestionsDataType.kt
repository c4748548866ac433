package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type QuestionsData, as Apollo's codegen writes it.
 */
object QuestionsDataType {
  val type: ObjectType = ObjectType.Builder(name = "QuestionsData").build()
}
