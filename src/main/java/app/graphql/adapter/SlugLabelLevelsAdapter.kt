/*
 * Converts a SituationConstraintsQuery.Status, made of slug, label and a list of levels, between
 * JSON and Kotlin. All three fields are required. Unlike the other list fields shown, neither the
 * levels list nor its elements are wrapped in nullable(), so each level object goes straight to
 * DiplomaAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SlugLabelLevelsAdapter : Adapter<SituationConstraintsQuery.Status> {
  val RESPONSE_NAMES: List<String> = listOf("slug", "label", "levels")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SituationConstraintsQuery.Status {
    var slug: String? = null
    var label: String? = null
    var levels: List<SituationConstraintsQuery.Level>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() without nullable() means the array and its entries are expected to be non-null,
        // and each entry is an object that DiplomaAdapter reads through obj(false).
        2 -> levels = DiplomaAdapter.obj(
            false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // levels!! requires the key to be present. An empty array is still accepted and gives an empty
    // list.
    return SituationConstraintsQuery.Status(
      slug = slug!!,
      label = label!!,
      levels = levels!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SituationConstraintsQuery.Status) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("levels")
    // Writes levels with the same non-null list chain used for reading.
    DiplomaAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.levels)
  }
}
