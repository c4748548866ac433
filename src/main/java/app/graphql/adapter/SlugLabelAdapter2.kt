/*
 * Maps a SituationConstraintsQuery.Speciality to and from a JSON object with two required strings,
 * slug and label. Both fields use the non-null StringAdapter, and both keys are always written.
 * Reading fails if either key is absent.
 */
package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SlugLabelAdapter2 : Adapter<SituationConstraintsQuery.Speciality> {
  val RESPONSE_NAMES: List<String> = listOf("slug", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SituationConstraintsQuery.Speciality {
    var slug: String? = null
    var label: String? = null
    // Keys may arrive as label then slug, and each is stored by its index in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // !! throws a NullPointerException when slug or label never appeared; for example, an input of
    // only {"slug": "x"} fails here.
    return SituationConstraintsQuery.Speciality(
      slug = slug!!,
      label = label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SituationConstraintsQuery.Speciality) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
