/*
 * Handles the top-level data of LessonQuery, whose only field is lesson. Both reading and writing
 * delegate the lesson object to LessonDetailAdapter through obj(false).nullable(), so a JSON null
 * lesson maps to a null property and back again.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonFieldAdapter : Adapter<LessonQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("lesson")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Data {
    var lesson: LessonQuery.Lesson? = null
    // If the lesson key is absent, the loop ends at once and Data is built with lesson set to null
    // instead of throwing.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lesson = LessonDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LessonQuery.Data(
      lesson = lesson
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Data) {
    writer.name("lesson")
    LessonDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.lesson)
  }
}
