/*
 * Reads and writes a parent category object that carries only an "_id" string, and ExerciseAdapter
 * uses it for each entry of parentCategories.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery.ParentCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object IdAdapter : Adapter<ParentCategory> {
  val ID_KEYS = listOf("_id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentCategory {
    var id: String? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(ID_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object with no "_id" leaves id null and the !! throws NullPointerException, so {} can
    // never become a ParentCategory.
    return ParentCategory(_id = id!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParentCategory
  ) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
