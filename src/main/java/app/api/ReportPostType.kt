package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type ReportPost, as Apollo's codegen writes it.
 */
object ReportPostType {
  val type: ObjectType = ObjectType.Builder(name = "ReportPost").build()
}
