/*
 * Converts each saved quiz-progress entry of SaveQuizProgressListMutation between JSON and
 * QuizProgressPostBulk. fromJson collects the nine fields in whatever order they arrive, keyed by
 * their index in RESPONSE_NAMES, then builds the entry. toJson writes them back in the list's
 * order. The nested quiz object is handed to ScoreAdapter2, unbuffered and allowed to be null.
 */
package app.graphql.adapter

import adapters.GenderAdapter
import adapters.LevelAdapter
import adapters.PlatformAdapter
import app.api.Gender
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.community.graphql.SaveQuizProgressListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * One saved entry of SaveQuizProgressListMutation:
 * `id gutenberg_uuid section type score status created_at product quiz { ... }`.
 */
object ContentItemAdapter2 : Adapter<SaveQuizProgressListMutation.QuizProgressPostBulk> {
  /**
   * Order matters: selectName returns the index into this list, and the branches of fromJson are
   * numbered by it.
   */
  val RESPONSE_NAMES = listOf("id", "gutenberg_uuid", "section", "type", "score", "status", "created_at", "product", "quiz")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveQuizProgressListMutation.QuizProgressPostBulk {
    var id: Int? = null
    var gutenbergUuid: String? = null
    var section: Gender? = null
    var type: Level? = null
    var score: Int? = null
    var status: ProgressState? = null
    var createdAt: String? = null
    var product: Platform? = null
    var quiz: SaveQuizProgressListMutation.Quiz? = null
    while (true) {
      // Each key is matched to its index, and the reader returns -1 at the end of the object,
      // which breaks the loop. A key sent twice overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> gutenbergUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> section = GenderAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> type = LevelAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // status has no nullable wrapper. nextString() yields null for a JSON null and !! then
        // throws, while any text is passed to safeValueOf as it is.
        5 -> status = ProgressState.safeValueOf(reader.nextString()!!)
        6 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> product = PlatformAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> quiz = ScoreAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, status and created_at end with !!, so a response missing any of them throws
    // NullPointerException. The other six stay null when absent.
    return SaveQuizProgressListMutation.QuizProgressPostBulk(
      id = id!!,
      gutenberg_uuid = gutenbergUuid,
      section = section,
      type = type,
      score = score,
      status = status!!,
      created_at = createdAt!!,
      product = product,
      quiz = quiz,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveQuizProgressListMutation.QuizProgressPostBulk) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("gutenberg_uuid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
    writer.name("section")
    GenderAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
    writer.name("type")
    LevelAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("score")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name("status")
    // status is written as its raw string, the same form fromJson hands to safeValueOf.
    writer.value(value.status.rawValue)
    writer.name("created_at")
    StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
    writer.name("product")
    PlatformAdapter.nullable().toJson(writer, customScalarAdapters, value.product)
    writer.name("quiz")
    ScoreAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.quiz)
  }
}
