/*
 * Converts the lesson object of LessonQuery between JSON and LessonQuery.Lesson. fromJson collects
 * nine fields into local variables by their index in RESPONSE_NAMES. It sends the enums to
 * CategoryAdapter and StatusAdapter and each of the four list fields to its own element adapter,
 * then constructs the Lesson; _id, title and html must be present. toJson writes the fields back
 * in the same order through the same adapter chains, so reading and writing stay symmetric.
 * LessonFieldAdapter reaches this adapter by wrapping it with obj(false).
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonDetailAdapter : Adapter<LessonQuery.Lesson> {
  /**
   * Nine names, indexed 0 to 8, and the when branches in fromJson match these positions one for
   * one.
   */
  val RESPONSE_NAMES: List<String> = listOf("_id", "title", "html", "accessType",
      "status", "okulusAssets", "pdfs", "assetLinks", "relatedActivitiesData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Lesson {
    var id: String? = null
    var title: String? = null
    var html: String? = null
    var accessType: AccessType? = null
    var status: Status? = null
    var okulusAssets: List<LessonQuery.OkulusAsset?>? = null
    var pdfs: List<LessonQuery.Pdf?>? = null
    var assetLinks: List<LessonQuery.AssetLink?>? = null
    var relatedActivitiesData: List<LessonQuery.RelatedActivitiesDatum?>? = null
    // Runs until selectName returns a value with no branch. Any field that never arrived keeps its
    // initial null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
        // accessType is decoded by CategoryAdapter, and the nullable() wrapper turns a JSON null
        // into null.
        3 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        // okulusAssets, pdfs and assetLinks share one shape: a nullable array of nullable objects,
        // where each object is parsed by its own adapter without buffering.
        5 -> okulusAssets = IdMimeS3SwhUrlAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> pdfs = OkulusAssetAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> assetLinks = MediaHolderAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Only this list uses obj(true), which makes Apollo buffer each element object before the
        // element adapter reads it, so that adapter can read the object's fields in any order. The
        // other lists read their elements straight from the stream.
        8 -> relatedActivitiesData =
            QuizUnionAdapter.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // title and html are required alongside _id; if any of them is missing, !! throws a
    // NullPointerException and no Lesson is returned.
    return LessonQuery.Lesson(
      _id = id!!,
      title = title!!,
      html = html!!,
      accessType = accessType,
      status = status,
      okulusAssets = okulusAssets,
      pdfs = pdfs,
      assetLinks = assetLinks,
      relatedActivitiesData = relatedActivitiesData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Lesson) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("html")
    StringAdapter.toJson(writer, customScalarAdapters, value.html)
    writer.name("accessType")
    CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("okulusAssets")
    IdMimeS3SwhUrlAdapter.obj(false).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.okulusAssets)
    writer.name("pdfs")
    OkulusAssetAdapter.obj(false).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.pdfs)
    writer.name("assetLinks")
    MediaHolderAdapter.obj(false).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.assetLinks)
    // Uses the same obj(true) chain as the read side.
    writer.name("relatedActivitiesData")
    QuizUnionAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.relatedActivitiesData)
  }
}
