package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type DomainV2, as Apollo's codegen writes it.
 */
object DomainV2Type {
  val type: ObjectType = ObjectType.Builder(name = "DomainV2").build()
}
