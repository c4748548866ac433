package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery

internal object MediaDataAdapter : Adapter<SolbeNixListQuery.AssetLink> {
  val RESPONSE_NAMES = listOf("media")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SolbeNixListQuery.AssetLink {
    var _media: SolbeNixListQuery.Media? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // media may be JSON null, and a present object is parsed by ProviderUrlAdapter.
        0 -> _media = Adapters.nullable(Adapters.nonNull(ProviderUrlAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // media is null both for an explicit null and for a key that never appeared, so callers cannot
    // distinguish the two.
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
    Adapters.nullable(Adapters.nonNull(ProviderUrlAdapter, false)).toJson(writer, customScalarAdapters, value.media)
  }
}
