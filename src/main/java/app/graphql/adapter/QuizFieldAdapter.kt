/*
 * Reads and writes the data root of QuizParentCategoriesQuery, which has a single quiz field.
 * ParentCategoriesAdapter parses and writes the quiz object inside obj(false).nullable(). That
 * wrapper opens and closes the object and lets a null quiz pass through in either direction.
 */
package app.graphql.adapter

import app.community.graphql.QuizParentCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuizFieldAdapter : Adapter<QuizParentCategoriesQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("quiz")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizParentCategoriesQuery.Data {
    var quiz: QuizParentCategoriesQuery.Quiz? = null
    // A response without quiz leaves the field null, and Data accepts that because no !! is
    // applied.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> quiz = ParentCategoriesAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return QuizParentCategoriesQuery.Data(
      quiz = quiz
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuizParentCategoriesQuery.Data) {
    // Always writes the quiz key, emitting JSON null when value.quiz is null.
    writer.name("quiz")
    ParentCategoriesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.quiz)
  }
}
