/*
 * Converts one answer option of a quiz question between its JSON object form and PossibleAnswer.
 * fromJson reads the fields by name in any order, and toJson writes them back in a fixed order.
 * Neither method opens or closes the JSON object itself, so callers reach it through obj(), as
 * QuestionAdapter2 does for each entry of possibleAnswers.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery.PossibleAnswer
import app.community.graphql.QuizQuery.Thumbnail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AnswerOptionAdapter : Adapter<PossibleAnswer> {
  /**
   * Each position in this list is the index that fromJson switches on, so reordering or inserting
   * a key shifts every branch after it.
   */
  val OPTION_KEYS = listOf("_id", "text", "isCorrect", "gapIndex", "okulusAssets")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PossibleAnswer {
    var id: String? = null
    var text: String? = null
    var isCorrect: Boolean? = null
    var gapIndex: String? = null
    // Each local stays null until its key is read, and if a key appears twice the last value wins.
    var okulusAssets: List<Thumbnail?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(OPTION_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> gapIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The inner nullable admits null entries, list reads the array and the outer nullable
        // admits a null field, so [null, {...}] gives a two-element list whose first item is null.
        4 -> okulusAssets =
          ThumbnailAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id and isCorrect must have been read or the !! throws NullPointerException; a missing text,
    // gapIndex or okulusAssets simply stays null.
    return PossibleAnswer(
      _id = id!!,
      isCorrect = isCorrect!!,
      text = text,
      gapIndex = gapIndex,
      okulusAssets = okulusAssets
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PossibleAnswer
  ) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name("isCorrect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)

    writer.name("gapIndex")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gapIndex)

    writer.name("okulusAssets")
    ThumbnailAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
  }
}
