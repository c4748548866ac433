package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type ExerciseList, as Apollo's codegen writes it.
 */
object ExerciseListType {
  val type: ObjectType = ObjectType.Builder(name = "ExerciseList").build()
}
