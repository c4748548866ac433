/*
 * Converts one quiz entry of QuizListQuery between its JSON response form and a QuizListQuery.Quiz
 * value, field by field. fromJson reads each recognised key into a local variable and hands enum,
 * list and nested author values to other adapters. It then builds the Quiz, and it throws if any
 * of _id, title, maximalScore or successScore never arrived. toJson writes the same eight keys
 * back in the fixed order of RESPONSE_NAMES. Neither method opens or closes the JSON object
 * itself; that is the job of an obj() wrapper, as shown here for the nested author.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.QuizListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActivityAdapter2 : Adapter<QuizListQuery.Quiz> {
  /**
   * selectName returns a position in this list, so the numbers in the when branches of fromJson
   * depend on this order. Inserting or reordering a name means renumbering those branches as well.
   */
  val RESPONSE_NAMES: List<String> = listOf("_id", "status", "title", "accessType", "exerciseList", "maximalScore", "successScore", "author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizListQuery.Quiz {
    var quizId: String? = null
    var status: Status? = null
    var title: String? = null
    var accessType: AccessType? = null
    var exerciseList: List<String?>? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var author: QuizListQuery.Author? = null
    // Keys may arrive in any order, and each recognised key stores its value. The loop ends when
    // selectName yields an index that has no branch, which happens once no more listed fields
    // remain.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> quizId = StringAdapter.fromJson(reader, customScalarAdapters)
        // status and accessType go through nullable(), so a JSON null becomes a Kotlin null
        // instead of reaching the enum adapters.
        1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Both the array and its elements may be null: ["a", null] yields a two-item list whose
        // second entry is null, while a null value leaves exerciseList null.
        4 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        5 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) opens and closes the author object around AuthorAdapter3 without buffering it
        // first.
        7 -> author = AuthorAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! operators make _id, title, maximalScore and successScore mandatory: a response
    // missing any of them throws a NullPointerException here. Missing optional keys simply stay
    // null.
    return QuizListQuery.Quiz(
      _id = quizId!!,
      status = status,
      title = title!!,
      accessType = accessType,
      exerciseList = exerciseList,
      maximalScore = maximalScore!!,
      successScore = successScore!!,
      author = author
    )
  }

  /**
   * Writes only names and values; the enclosing beginObject and endObject come from the obj()
   * wrapper the caller applies.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuizListQuery.Quiz) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.quizId)
    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("accessType")
    CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
    writer.name("exerciseList")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)
    writer.name("maximalScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    writer.name("successScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
    writer.name("author")
    AuthorAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.author)
  }
}
