package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type Author, as Apollo's codegen writes it.
 */
object AuthorType {
  val type: ObjectType = ObjectType.Builder(name = "Author").build()

  val definition: ObjectType get() = type

  val instance: ObjectType get() = type
}
