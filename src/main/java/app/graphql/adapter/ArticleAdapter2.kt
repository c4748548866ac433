/*
 * Reads and writes one lesson of LessonListQuery as JSON. fromJson fills six locals by the index
 * that selectName gives from RESPONSE_NAMES, then builds the lesson. toJson writes the same six
 * names in the same order. Status, access type and author go through nullable adapters, while id,
 * title and html are required.
 */
package app.graphql.adapter

import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.LessonListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * LessonListQuery.Lesson: `_id status title accessType html author { ... }`.
 */
object ArticleAdapter2 : Adapter<LessonListQuery.Lesson> {
  /**
   * Positions here are the indexes the when below matches: a "title" key, for instance, gives 2.
   */
  val RESPONSE_NAMES = listOf("_id", "status", "title", "accessType", "html", "author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonListQuery.Lesson {
    var _id: String? = null
    var status: Status? = null
    var title: String? = null
    var accessType: AccessType? = null
    var html: String? = null
    var author: LessonListQuery.Author? = null
    // Keys may come in any order, and the loop stops once selectName gives an index outside 0 to
    // 5.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> accessType = adapters.CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> author = UserSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking _id, title or html throws NullPointerException at the !! below, while the
    // three nullable fields stay null when absent.
    return LessonListQuery.Lesson(
      _id = _id!!,
      status = status,
      title = title!!,
      accessType = accessType,
      html = html!!,
      author = author,
    )
  }

  /**
   * Only names and values are written here; the enclosing object is opened and closed by the
   * caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonListQuery.Lesson) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value._id)
    writer.name("status")
    StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("accessType")
    adapters.CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
    writer.name("html")
    StringAdapter.toJson(writer, customScalarAdapters, value.html)
    writer.name("author")
    UserSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
  }
}
