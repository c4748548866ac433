/*
 * Reads and writes the topmost category of the chain as JSON: fromJson keeps reading while the
 * next name is `_id`, and toJson writes that one field.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The top of the lesson's category chain (the parent's parent): only an _id, which is required.
 */
object ParentAdapter : Adapter<LessonParentCategoriesQuery.Parent1> {
  val RESPONSE_NAMES: List<String> = listOf("_id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonParentCategoriesQuery.Parent1 {
    var id: String? = null
    while (true) {
      // Index 0 is `_id`; any other result of selectName ends the loop, so reading stops at the
      // first other name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without `_id` leaves id null, and `!!` throws here rather than building a parent
    // without one.
    return LessonParentCategoriesQuery.Parent1(
      _id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LessonParentCategoriesQuery.Parent1) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
