/*
 * Builds one shared descriptor for the GraphQL LessonProgress object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object LessonProgressType {
  val type = ObjectType.Builder("LessonProgress").build()
}
