/*
 * Reads and writes one quiz entry of ChapterListQuery, turning the JSON object into a
 * ChapterListQuery.Quiz and back. Its author is a ChapterListQuery.QuizAuthor, handled by the
 * adapter imported under the alias BookmarkRepositoryImpl. fromJson fills eight local variables by
 * key index and then constructs the Quiz. It requires _id, title, maximalScore and successScore,
 * while status, accessType, exerciseList and author may be absent or null. toJson emits every key
 * unconditionally in list order, writing JSON null for the empty optional ones.
 */
package app.graphql.adapter

import app.graphql.adapter.UserAdapter9 as BookmarkRepositoryImpl
import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterListQuery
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

object ActivityDraftAdapter : Adapter<ChapterListQuery.Quiz> {
  /**
   * The when branches in fromJson are numbered by position in this list, 0 for "_id" through 7 for
   * "author", so both must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("_id", "status", "title", "accessType", "exerciseList", "maximalScore", "successScore", "author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterListQuery.Quiz {
    var id: String? = null
    var status: Status? = null
    var title: String? = null
    var accessType: AccessType? = null
    var exerciseList: List<String?>? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var author: ChapterListQuery.QuizAuthor? = null
    // Unset locals keep their initial null. Iteration stops once selectName returns a value with
    // no matching branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The enum adapters never see a JSON null, because nullable() intercepts it and yields
        // null.
        1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
        // A nullable array of nullable strings: null gives a null list, and [] gives an empty
        // list.
        4 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        5 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
        // Reads the author object through the aliased adapter; obj(false) handles the object
        // braces, and nullable() lets a JSON null author become null.
        7 -> author = BookmarkRepositoryImpl.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking _id, title, maximalScore or successScore fails here with a
    // NullPointerException rather than producing a partial Quiz.
    return ChapterListQuery.Quiz(
      _id = id!!,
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
   * Mirrors fromJson, using the same adapter chains for each field, so written output can be read
   * back by this adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ChapterListQuery.Quiz) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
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
    BookmarkRepositoryImpl.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.author)
  }
}
