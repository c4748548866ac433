/*
 * Turns one quiz question (QuestionsDatum) into JSON and back. fromJson gathers seven fields and
 * then builds the model. It hands score to SuccessAdapter (imported as ScoreAdapter), explanation
 * to TextBlockAdapter, assets to MediaAssetVariantAdapter and answer options to
 * AnswerOptionAdapter. toJson mirrors that in key order. The type enum is handled by hand through
 * QuestionType rather than by an adapter.
 */
package app.graphql.adapter

import app.graphql.adapter.SuccessAdapter as ScoreAdapter
import app.api.QuestionType
import app.community.graphql.QuizQuery
import app.community.graphql.QuizQuery.QuestionsDatum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuestionAdapter2 : Adapter<QuestionsDatum> {
  val QUESTION_KEYS = listOf(
    "_id",
    "text",
    "score",
    "type",
    "explanation",
    "okulusAssets",
    "possibleAnswers",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): QuestionsDatum {
    var id: String? = null
    var text: String? = null
    var score: QuizQuery.Score? = null
    var type: QuestionType? = null
    var explanation: QuizQuery.Explanation? = null
    var okulusAssets: List<QuizQuery.QuestionAsset?>? = null
    var possibleAnswers: List<QuizQuery.PossibleAnswer?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(QUESTION_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Score and explanation are read through obj(false) without nullable(), so each is
        // expected as an object, and the constructor below requires both.
        2 -> score = ScoreAdapter.obj(false).fromJson(reader, customScalarAdapters)
        // the enum arrives as its raw string; unmatched values map to UNKNOWN__
        3 -> type = QuestionType.safeValueOf(reader.nextString()!!)
        4 -> explanation = TextBlockAdapter.obj(false).fromJson(reader, customScalarAdapters)
        5 -> okulusAssets =
          MediaAssetVariantAdapter.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        6 -> possibleAnswers =
          AnswerOptionAdapter.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id, score, type and explanation are required, and each one that was never read throws at
    // its !!; text and both lists may stay null.
    return QuestionsDatum(
      _id = id!!,
      text = text,
      score = score!!,
      type = type!!,
      explanation = explanation!!,
      okulusAssets = okulusAssets,
      possibleAnswers = possibleAnswers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionsDatum,
  ) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name("score")
    ScoreAdapter.obj(false).toJson(writer, customScalarAdapters, value.score)

    writer.name("type")
    // The enum is written directly as its rawValue string with writer.value, the counterpart of
    // reading it with nextString in fromJson.
    writer.value(value.type.rawValue)

    writer.name("explanation")
    TextBlockAdapter.obj(false).toJson(writer, customScalarAdapters, value.explanation)

    writer.name("okulusAssets")
    MediaAssetVariantAdapter.obj(false).nullable().list().nullable()
      .toJson(writer, customScalarAdapters, value.okulusAssets)

    writer.name("possibleAnswers")
    // Each answer option is written by AnswerOptionAdapter inside its own object, and null options
    // or a null list become JSON null.
    AnswerOptionAdapter.obj(false).nullable().list().nullable()
      .toJson(writer, customScalarAdapters, value.possibleAnswers)
  }
}
