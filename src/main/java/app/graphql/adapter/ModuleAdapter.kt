/*
 * Converts the solbeNix object of SolbeNixQuery between JSON and SolbeNixQuery.SolbeNix. fromJson
 * collects the nine fields in any order and delegates the document, each okulus asset, each asset
 * link and each related activity to their own adapters. It then fails if _id, title or accessType
 * is missing. toJson writes all nine names back in RESPONSE_NAMES order. Only fields are handled,
 * so the object itself is opened and closed by whatever wraps this adapter.
 */
package app.graphql.adapter

import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes SolbeNixQuery.SolbeNix, the fields of the `solbeNix` object as the document selects them.
 */
internal object ModuleAdapter : Adapter<SolbeNixQuery.SolbeNix> {
  /** Branch numbers in fromJson are indices into this list. */
  val RESPONSE_NAMES = listOf("_id", "title", "status", "document", "html", "okulusAssets", "accessType",
      "assetLinks", "relatedActivitiesData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolbeNixQuery.SolbeNix {
    var _id: String? = null
    var title: String? = null
    var status: Status? = null
    var document: SolbeNixQuery.Document? = null
    var html: String? = null
    var okulusAssets: List<SolbeNixQuery.OkulusAsset1>? = null
    var accessType: AccessType? = null
    var assetLinks: List<SolbeNixQuery.AssetLink>? = null
    var relatedActivitiesData: List<SolbeNixQuery.RelatedActivitiesDatum>? = null
    while (true) {
      // selectName returns the index of the next listed key and -1 at the end of the object. A key
      // sent twice keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj() with no argument reads the nested object unbuffered, and nullable() turns a JSON
        // null into null.
        3 -> document = OkulusAssetAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> okulusAssets = MediaFileAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // accessType has no nullable wrapper, so a JSON null makes nextString()!! throw. Any text
        // is handed to AccessType.safeValueOf.
        6 -> accessType = AccessType.safeValueOf(reader.nextString()!!)
        7 -> assetLinks = MediaResponseAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // Only the activity list uses obj(true), which buffers each item object before
        // TypenameAdapter reads it.
        8 -> relatedActivitiesData = TypenameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // _id, title and accessType end in !!, so a response lacking any of them throws
    // NullPointerException. The six other fields stay null.
    return SolbeNixQuery.SolbeNix(
      _id = _id!!,
      title = title!!,
      status = status,
      document = document,
      html = html,
      okulusAssets = okulusAssets,
      accessType = accessType!!,
      assetLinks = assetLinks,
      relatedActivitiesData = relatedActivitiesData,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.SolbeNix) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value._id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("document")
    OkulusAssetAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.document)
    writer.name("html")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    writer.name("okulusAssets")
    MediaFileAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
    writer.name("accessType")
    // accessType is written as its raw string, the form fromJson passes to safeValueOf.
    writer.value(value.accessType.rawValue)
    writer.name("assetLinks")
    MediaResponseAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.assetLinks)
    writer.name("relatedActivitiesData")
    TypenameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.relatedActivitiesData)
  }
}
