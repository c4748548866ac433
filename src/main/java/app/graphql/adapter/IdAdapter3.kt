/*
 * Maps a QuizParentCategoriesQuery.Parent1 to and from a JSON object that holds only its _id
 * string.
 */
package app.graphql.adapter

import app.community.graphql.QuizParentCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter3 : Adapter<QuizParentCategoriesQuery.Parent1> {
  val RESPONSE_NAMES: List<String> = listOf("_id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizParentCategoriesQuery.Parent1 {
    var id: String? = null
    // Loops until selectName stops matching "_id". If the key never appears, id stays null and the
    // !! below throws a NullPointerException.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return QuizParentCategoriesQuery.Parent1(
      _id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuizParentCategoriesQuery.Parent1) {
    // Emits just the key and its value; the surrounding object braces come from whatever obj()
    // wrapper encloses this adapter.
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
