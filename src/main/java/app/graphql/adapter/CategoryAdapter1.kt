/*
 * Reads and writes the top-level data of LessonListQuery, whose single field is the category,
 * handed to LessonGroupAdapter as a nullable nested object.
 */
package app.graphql.adapter

import app.community.graphql.LessonListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * LessonListQuery.Data: the category, null when nothing matches parentId.
 */
object CategoryAdapter1 : Adapter<LessonListQuery.Data> {
  val RESPONSE_NAMES = listOf("category")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonListQuery.Data {
    var category: LessonListQuery.Category? = null
    // When no category key is read, the loop ends without setting it and Data carries a null
    // category.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> category = LessonGroupAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LessonListQuery.Data(category = category)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonListQuery.Data) {
    writer.name("category")
    // A null category is written as a JSON null rather than omitted.
    LessonGroupAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
  }
}
