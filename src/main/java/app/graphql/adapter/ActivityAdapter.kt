/*
 * Converts one paper entry of the list query between its JSON response form and
 * SolbeNixListQuery.PaperData. fromJson walks the object's keys through RESPONSE_NAMES and hands
 * each value to the adapter for its field. It holds the results in local nullable variables and
 * builds the object once no listed key remains. toJson writes the same twelve keys back in list
 * order. Nested objects and lists go to other adapters in this package, wrapped so that null
 * values and null elements pass through.
 */
package app.graphql.adapter

import adapters.StatusAdapter
import adapters.StatusEnumAdapter
import app.api.AccessType
import app.api.Status
import app.api.StatusEnum
import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActivityAdapter : Adapter<SolbeNixListQuery.PaperData> {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering or inserting
   * a name shifts every branch after it and must be matched in both places.
   */
  val RESPONSE_NAMES =
    listOf(
      "_id",
      "title",
      "status",
      "document",
      "year",
      "type",
      "isOfficial",
      "html",
      "okulusAssets",
      "accessType",
      "assetLinks",
      "relatedActivitiesData"
    )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SolbeNixListQuery.PaperData {
    // Every field starts null so an absent key can be told from a read one; the required fields
    // are checked with !! only when the object is built.
    var id: String? = null
    var title: String? = null
    var status: Status? = null
    var document: SolbeNixListQuery.Document? = null
    var year: Int? = null
    var type: StatusEnum? = null
    var isOfficial: Boolean? = null
    var html: String? = null
    var okulusAssets: List<SolbeNixListQuery.Asset?>? = null
    var accessType: AccessType? = null
    var assetLinks: List<SolbeNixListQuery.MediaDatum?>? = null
    var relatedActivitiesData: List<SolbeNixListQuery.QuizNode?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj() reads the nested JSON object through OkulusAssetWrapperAdapter, and nullable()
        // lets a JSON null give a null document.
        3 -> document = OkulusAssetWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> type = StatusEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> isOfficial = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The outer nullable() allows the whole list to be null and the inner one allows null
        // elements, so [null, {...}] gives a two-element list whose first entry is null.
        8 -> okulusAssets =
            AssetAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        9 -> {
          val __accessType = reader.nextString()!!
          // Raw values the client does not know map to UNKNOWN__.
          accessType = AccessType.values().find { it.rawValue == __accessType } ?: AccessType.UNKNOWN__
        }
        10 -> assetLinks =
            MediaDataAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        // obj(true) buffers the whole object before QuizNodeAdapter reads it, which lets that
        // adapter rewind the reader; the other object lists here use plain obj().
        11 -> relatedActivitiesData =
            QuizNodeAdapter.obj(true).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> {
          // Reached when selectName finds no further listed key. _id, title, isOfficial and
          // accessType are required: if any of them was never read, its !! throws a
          // NullPointerException here, while the other eight fields may stay null.
          return SolbeNixListQuery.PaperData(
              _id = id!!,
              title = title!!,
              status = status,
              document = document,
              year = year,
              type = type,
              isOfficial = isOfficial!!,
              html = html,
              okulusAssets = okulusAssets,
              accessType = accessType!!,
              assetLinks = assetLinks,
              relatedActivitiesData = relatedActivitiesData
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SolbeNixListQuery.PaperData,
  ) {
    // Keys are written in the same order as RESPONSE_NAMES. This method writes only names and
    // values, so the enclosing object is opened and closed by the caller.
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("document")
    OkulusAssetWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.document)
    writer.name("year")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
    writer.name("type")
    StatusEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("isOfficial")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isOfficial)
    writer.name("html")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    writer.name("okulusAssets")
    AssetAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.okulusAssets)
    writer.name("accessType")
    // accessType is written as its raw string rather than through an adapter, mirroring how
    // fromJson reads it with nextString.
    writer.value(value.accessType.rawValue)
    writer.name("assetLinks")
    MediaDataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.assetLinks)
    writer.name("relatedActivitiesData")
    QuizNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.relatedActivitiesData)
  }
}
