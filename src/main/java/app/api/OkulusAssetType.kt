package app.api

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's object type OkulusAsset, as Apollo's codegen writes it.
 */
object OkulusAssetType {
  val type: ObjectType = ObjectType.Builder(name = "OkulusAsset").build()

  val instance: ObjectType get() = type
}
