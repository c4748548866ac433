/*
 * Builds one shared descriptor for the GraphQL Lesson object type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object LessonType {
  val type = ObjectType.Builder("Lesson").build()
}
