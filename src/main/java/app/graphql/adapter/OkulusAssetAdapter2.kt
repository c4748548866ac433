/*
 * Handles SolbeNixQuery.Document, delegating its okulusAsset object to S3MediaFileAdapter. Both
 * toJson and fromJson wrap that adapter the same way, with obj(false) and then nullable(). This
 * lets a JSON null, or a missing key, become a null okulusAsset instead of an error.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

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
    // Here obj supplies the object braces around S3MediaFileAdapter's field pairs, and nullable
    // writes JSON null when value.okulusAsset is null.
    S3MediaFileAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.okulusAsset)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Document {
    var _okulusAsset: SolbeNixQuery.OkulusAsset? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The wrapper order must match toJson: nullable sits outside obj, so a null is checked
        // before any object is opened.
        0 -> _okulusAsset = S3MediaFileAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // No !! is used, so a document without okulusAsset still builds, with that field null.
    return SolbeNixQuery.Document(
      okulusAsset = _okulusAsset,
    )
  }
}
