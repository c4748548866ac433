/*
 * Maps a quiz entry of the list query (OnQuiz) to and from JSON. fromJson collects ten named
 * fields into locals and then builds the OnQuiz, passing nested values to CategoryAdapter,
 * StatusAdapter, IdAdapter and AuthorAdapter. toJson writes the same ten names in key order. Five
 * fields are required: _id, title, maximalScore, successScore and questionCount. The other five
 * may be absent or null.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.SolbeNixListQuery.AdapterAuthor
import app.community.graphql.SolbeNixListQuery.OnQuiz
import app.community.graphql.SolbeNixListQuery.ParentCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ExerciseAdapter : Adapter<OnQuiz> {
  /**
   * Indices 0 to 9 of this list match the branches of the when in fromJson, so keep the two in
   * step when adding a field.
   */
  val EXERCISE_KEYS = listOf(
    "_id",
    "title",
    "maximalScore",
    "successScore",
    "questionCount",
    "accessType",
    "exerciseList",
    "status",
    "parentCategories",
    "author"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnQuiz {
    var id: String? = null
    var title: String? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var questionCount: Int? = null
    var accessType: AccessType? = null
    var exerciseList: List<String?>? = null
    var status: Status? = null
    var parentCategories: List<ParentCategory?>? = null
    // Every local starts null so a missing key can be told apart from one that was read, and if a
    // key repeats the last occurrence wins.
    var author: AdapterAuthor? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(EXERCISE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // The three counts use the plain IntAdapter, while every field from accessType onward is
        // wrapped in nullable().
        2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
        // The whole list may be null and each element may be a null string, so ["a", null] stays a
        // two-entry list.
        6 -> exerciseList =
          NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        7 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> parentCategories =
          IdAdapter.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        9 -> author = AuthorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the five required keys never appeared, the matching !! throws NullPointerException
    // and no OnQuiz is built.
    return OnQuiz(
      _id = id!!,
      title = title!!,
      maximalScore = maximalScore!!,
      successScore = successScore!!,
      questionCount = questionCount!!,
      accessType = accessType,
      exerciseList = exerciseList,
      status = status,
      parentCategories = parentCategories,
      author = author
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnQuiz
  ) {
    // toJson writes every field, including the nullable ones, so a null accessType or author
    // appears as an explicit JSON null instead of being left out.
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("maximalScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)

    writer.name("successScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.successScore)

    writer.name("questionCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

    writer.name("accessType")
    CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)

    writer.name("exerciseList")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)

    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

    writer.name("parentCategories")
    IdAdapter.obj(false).nullable().list().nullable()
      .toJson(writer, customScalarAdapters, value.parentCategories)

    writer.name("author")
    AuthorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
  }
}
