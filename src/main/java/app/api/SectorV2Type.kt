package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type SectorV2, as Apollo's codegen writes it.
 */
object SectorV2Type {
  val type: ObjectType = ObjectType.Builder(name = "SectorV2").build()
}
