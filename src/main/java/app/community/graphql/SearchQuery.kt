/*
 * Describes one GraphQL search that sends a single text query to three aliased search fields:
 * lessons, quizzes and training papers. Each field asks for page 1, 50 results and the same four
 * product levels. serializeVariables writes input as the only variable, and the adapter decodes
 * the reply into Data with one nullable branch per alias. Each branch holds a nullable list of
 * nullable hits. The numbered classes (Data1 to Data3, ParentCategory to ParentCategory2) are
 * separate types for each branch, and the typealiases at the end give them readable names.
 */
package app.community.graphql

import app.feed.queries.compiledField
import com.apollographql.apollo3.api.obj
import app.api.AccessType
import app.api.QueryRootType
import app.feed.queries.SearchQueries
import app.graphql.adapter.SearchResultsAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class SearchQuery(
  val input: String,
) : Query<SearchQuery.Data> {
  // Operation id
  override fun id(): String = "b5c69d57a9cf670121eccaf604c7d76a1e4e8ee6f318a51190a03df8e8f99856"

  // GraphQL document
  override fun document(): String = "query SearchQuery(${'$'}input: String!) { lessonSearch: lessonsSearchV2(page: 1, per_page: 50, products: [PRIMAIRE,COLLEGE,LYCEE,BTS], query: ${'$'}input) { data { _id title accessType searchScore parentCategories { path } } } quizSearch: quizzesSearchV2(page: 1, per_page: 50, products: [PRIMAIRE,COLLEGE,LYCEE,BTS], query: ${'$'}input) { data { _id title accessType searchScore successScore parentCategories { path } } } solbeNixSearch: trainingPapersSearchV2(page: 1, per_page: 50, products: [PRIMAIRE,COLLEGE,LYCEE,BTS], query: ${'$'}input) { data { _id title accessType searchScore parentCategories { path } } } }"

  // Operation name
  override fun name(): String = "SearchQuery"

  // Writes the variables as JSON
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Paging, page size and the product list are literals inside the document, so every call with
    // any input asks for the first 50 hits of each branch.
    writer.name("input")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, input)
  }

  // Root field "data" of the query type with this operation's selections
  override fun rootField(): CompiledField {
    // The selections come from SearchQueries.searchSelections and describe the three aliased
    // fields of the document under their alias names.
    return compiledField(
      "data",
      QueryRootType.type,
      null,
      emptyList(),
      emptyList(),
      SearchQueries.searchSelections,
    )
  }

  // Adapter for the response data
  override fun adapter(): ObjectAdapter<Data> {
    return SearchResultsAdapter.obj(false)
  }

  /**
   * The property names follow the aliases in the document (lessonSearch, quizSearch,
   * solbeNixSearch), not the lessonsSearchV2-style field names.
   */
  data class Data(
    val lessonSearch: LessonSearch?,
    val quizSearch: QuizSearch?,
    val solbeNixSearch: SolbeNixSearch?,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a null list and also skip
   * null hits; for example, [hit, null] still has two entries.
   */
  data class LessonSearch(
    val data: List<Data1?>?,
  )

  data class Data1(
    val _id: String,
    val title: String,
    val accessType: AccessType?,
    val searchScore: Double?,
    val parentCategories: List<ParentCategory?>?,
  )

  /**
   * path is the only field selected for each category. ParentCategory1 and ParentCategory2 have
   * the same shape but are distinct types, so one cannot be passed where another is expected.
   */
  data class ParentCategory(
    val path: String,
  )

  data class QuizSearch(
    val data: List<Data2?>?,
  )

  /**
   * Only quiz hits select successScore, which is declared as a non-null Int.
   */
  data class Data2(
    val _id: String,
    val title: String,
    val accessType: AccessType?,
    val searchScore: Double?,
    val successScore: Int,
    val parentCategories: List<ParentCategory1?>?,
  )

  data class ParentCategory1(
    val path: String,
  )

  data class SolbeNixSearch(
    val data: List<Data3?>?,
  )

  /**
   * accessType is non-null here, whereas lesson and quiz hits declare it nullable.
   */
  data class Data3(
    val _id: String,
    val title: String,
    val accessType: AccessType,
    val searchScore: Double?,
    val parentCategories: List<ParentCategory2?>?,
  )

  data class ParentCategory2(
    val path: String,
  )

  /**
   * These are only aliases: SearchData and Data are the same type, and a change to a numbered
   * class also changes its alias.
   */
  typealias SearchData = Data

  typealias LessonHit = Data1

  typealias QuizHit = Data2

  typealias SolbeNixHit = Data3

  typealias LessonParentCategory = ParentCategory

  typealias QuizParentCategory = ParentCategory1

  typealias SolbeNixParentCategory = ParentCategory2
}
