/*
 * Describes a GraphQL query that fetches, for one lesson id, the ids of the lesson's parent
 * categories and of up to two further ancestor levels above each. Apollo calls serializeVariables
 * to write the single lessonId variable and decodes the response through the adapter into Data.
 * Data's nested classes mirror the three levels of the selection: ParentCategory, then Parent,
 * then Parent1. rootField supplies the compiled selections that go with this document.
 */
package app.community.graphql

import app.feed.queries.compiledField
import com.apollographql.apollo3.api.obj
import app.api.QueryRootType
import app.feed.queries.ParentCategoryFragments
import app.graphql.adapter.LessonAdapter2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class LessonParentCategoriesQuery(
  val lessonId: String,
) : Query<LessonParentCategoriesQuery.Data> {
  // Operation id
  override fun id(): String = "1ecd637ed631ad74707d8cfb6bcbd056dbc7458f7690d4abf045587a9d90b2eb"

  // GraphQL document
  override fun document(): String = "query LessonParentCategoriesQuery(${'$'}lessonId: String!) { lesson(id: ${'$'}lessonId) { parentCategories { _id parent { _id parent { _id } } } } }"

  // Operation name
  override fun name(): String = "LessonParentCategoriesQuery"

  // Writes the variables as JSON
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must match $lessonId in the document; because the type is String!, the value is
    // always written as a plain JSON string.
    writer.name("lessonId")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, lessonId)
  }

  // Root field "data" of the query type with this operation's selections
  override fun rootField(): CompiledField {
    return compiledField(
      "data",
      QueryRootType.type,
      null,
      emptyList(),
      emptyList(),
      ParentCategoryFragments.lessonRefFields,
    )
  }

  // Adapter for the response data
  override fun adapter(): ObjectAdapter<Data> {
    // obj(false) wraps the adapter without buffering, so it reads the response stream directly
    // instead of copying it into a map first.
    return LessonAdapter2.obj(false)
  }

  data class Data(
    val lesson: Lesson?,
  ) : Query.Data

  /** The names the response adapters use for these classes. */
  typealias LessonQueryData = Data
  typealias LessonInfo = Lesson
  /**
   * Parent1 is the grandparent level, and only _id is selected for it, so the chain of ancestors
   * ends there.
   */
  typealias Grandparent = Parent1

  data class Lesson(
    val parentCategories: List<ParentCategory>?,
  )

  data class ParentCategory(
    val _id: String,
    val parent: Parent?,
  )

  /**
   * parent is nullable, so a category that sits near the root yields null here instead of a deeper
   * object.
   */
  data class Parent(
    val _id: String,
    val parent: Parent1?,
  )

  data class Parent1(
    val _id: String,
  )
}
