/*
 * Converts one exercise entry of the quiz query between JSON and QuizQuery.ExerciseListDatum.
 * fromJson reads five keys by their index in RESPONSE_NAMES and passes the two list fields to
 * AttachmentAdapter and QuestionAdapter2, imported under the aliases QuizAssetWrapperAdapter and
 * QuestionsDatumAdapter. It builds the result once no listed key remains, and toJson writes the
 * same keys back in the same order.
 */
package app.graphql.adapter

import app.graphql.adapter.AttachmentAdapter as QuizAssetWrapperAdapter
import app.graphql.adapter.QuestionAdapter2 as QuestionsDatumAdapter
import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuestionAdapter : Adapter<QuizQuery.ExerciseListDatum> {
  /**
   * The position of each name is the branch number in fromJson, so this list and the when branches
   * must change together.
   */
  val RESPONSE_NAMES = listOf("_id", "text", "containsLatex", "okulusAssets", "questionsData")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): QuizQuery.ExerciseListDatum {
    var id: String? = null
    var text: String? = null
    var containsLatex: Boolean? = null
    var okulusAssets: List<QuizQuery.OkulusAssetWrapper?>? = null
    var questionsData: List<QuizQuery.QuestionsDatum?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> containsLatex = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each element may be null: a JSON null here leaves okulusAssets null,
        // and [{...}, null] keeps the null entry in place.
        3 -> okulusAssets =
            QuizAssetWrapperAdapter.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
        4 -> questionsData =
            QuestionsDatumAdapter.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
        else -> {
          // _id and containsLatex are required and throw through !! when missing; text and the two
          // lists may be null.
          return QuizQuery.ExerciseListDatum(
              _id = id!!,
              text = text,
              containsLatex = containsLatex!!,
              okulusAssets = okulusAssets,
              questionsData = questionsData
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuizQuery.ExerciseListDatum,
  ) {
    // The caller supplies the surrounding object; this method writes only the five name and value
    // pairs.
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("containsLatex")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.containsLatex)
    writer.name("okulusAssets")
    QuizAssetWrapperAdapter.obj().nullable().list().nullable()
        .toJson(
          writer,
          customScalarAdapters, value.okulusAssets
        )
    writer.name("questionsData")
    QuestionsDatumAdapter.obj().nullable().list().nullable()
        .toJson(
          writer,
          customScalarAdapters, value.questionsData
        )
  }
}
