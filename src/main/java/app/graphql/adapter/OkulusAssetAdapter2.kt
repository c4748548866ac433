package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Maps SolbeNixQuery.Document, whose only field okulusAsset is a nullable object handled by
 * S3MediaFileAdapter.
 */
internal object OkulusAssetAdapter2 : Adapter<SolbeNixQuery.Document> {
  val FIELD_NAMES = listOf("okulusAsset")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolbeNixQuery.Document,
  ) {
    writer.name("okulusAsset")
    // The nullable wrapper around obj lets value.okulusAsset be null. The asset's own fields are
    // left to S3MediaFileAdapter.
    Adapters.nullable(Adapters.obj(S3MediaFileAdapter,
        false)).toJson(writer, customScalarAdapters, value.okulusAsset)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Document {
    var _okulusAsset: SolbeNixQuery.OkulusAsset? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _okulusAsset = Adapters.nullable(Adapters.obj(S3MediaFileAdapter,
            false)).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // A missing okulusAsset key is not an error. Document gets a null asset.
    return SolbeNixQuery.Document(
      okulusAsset = _okulusAsset,
    )
  }
}
