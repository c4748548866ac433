/*
 * Maps an object with a single media field to SolbeNixListQuery.AssetLink and back, handing the
 * nested media object to ProviderUrlAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MediaDataAdapter : Adapter<SolbeNixListQuery.AssetLink> {
  val RESPONSE_NAMES = listOf("media")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SolbeNixListQuery.AssetLink {
    var _media: SolbeNixListQuery.Media? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper around obj turns a JSON null here into a null media instead of
        // trying to read an object; an absent key leaves the initial null in place.
        0 -> _media = ProviderUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SolbeNixListQuery.AssetLink(
      media = _media,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SolbeNixListQuery.AssetLink,
  ) {
    writer.name("media")
    ProviderUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
  }
}
