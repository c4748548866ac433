package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type PostSubjectFacet, as Apollo's codegen writes it.
 */
object SubjectFacetType {
  val type: ObjectType = ObjectType.Builder(name = "PostSubjectFacet").build()

  val definition: ObjectType get() = type
}
