/*
 * Reads and writes a ClassQuery.ClassCategory object made of a required _id, an optional title and
 * an optional list of okulusAssets. Each asset element is handed to MimeS3SwhUrlAdapter through an
 * obj(false) wrapper. The list around the elements is built by list() and accepts null at two
 * levels.
 */
package app.graphql.adapter

import app.community.graphql.ClassQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdTitleAssetsAdapter : Adapter<ClassQuery.ClassCategory> {
  /**
   * Branches 0, 1 and 2 in fromJson are positions in this list.
   */
  val RESPONSE_NAMES: List<String> = listOf("_id", "title", "okulusAssets")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassQuery.ClassCategory {
    var id: String? = null
    var title: String? = null
    var okulusAssets: List<ClassQuery.OkulusAsset?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // title uses NullableStringAdapter, so a JSON null and a missing key both leave it null.
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The wrapper chain reads inside out: obj(false) parses one asset object, nullable()
        // allows null entries, list() reads the array, and the outer nullable() allows the whole
        // field to be null. For example, [null, {...}] gives a two-item list whose first entry is
        // null.
        2 -> okulusAssets = MimeS3SwhUrlAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only _id is forced with !!, so a payload without it throws here.
    return ClassQuery.ClassCategory(
      _id = id!!,
      title = title,
      okulusAssets = okulusAssets
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ClassQuery.ClassCategory) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("okulusAssets")
    MimeS3SwhUrlAdapter.obj(
        false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
  }
}
