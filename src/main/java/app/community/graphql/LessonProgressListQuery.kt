/*
 * Describes one page of the user's lesson progress as a GraphQL query. Callers can give a paging
 * cursor and an update filter. Only those two values vary, because the product list and page size
 * are fixed in the document text. The class writes the given variables to JSON, parses the reply
 * through LessonProgressAdapter2, and keeps value equality, so two queries built from the same
 * arguments count as equal.
 */
package app.community.graphql

import app.feed.queries.compiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Gender
import app.api.Platform
import app.api.ProgressState
import app.api.QueryRootType
import app.feed.queries.LessonProgressFragments
import app.graphql.adapter.LessonProgressAdapter2

class LessonProgressListQuery (
  val updatedAfter: Optional<String?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
) : Query<LessonProgressListQuery.Data> {
  public override fun id(): String =
      "3f420731be479ce4338442d067cd4cc0f3d5f787a7d2ad2f9f11ee24e31b7931"

  /**
   * perPage is fixed at 20, so each page holds at most 20 entries. A caller reads further pages
   * only by changing page.
   */
  public override fun document(): String =
      "query LessonProgressListQuery(\$updatedAfter: String, \$page: Int) { lessonProgress(updated_after: \$updatedAfter, products: [superbac,superbrevet,college,lycee,primaire,bts], page: \$page, perPage: 20) { id gutenberg_uuid status section product } }"

  public override fun name(): String = "LessonProgressListQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only variables that were given are written
    if (updatedAfter is Optional.Present) {
      writer.name("updatedAfter")
      // present() lets the adapter take the Present wrapper. Present(null) is written as an
      // explicit JSON null, while Absent leaves the key out.
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, updatedAfter)
    }
    if (page is Optional.Present) {
      writer.name("page")
      com.apollographql.apollo3.api.NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
  }

  /**
   * Response JSON is turned into Data by LessonProgressAdapter2, not by the nested classes
   * themselves.
   */
  public override fun adapter(): ObjectAdapter<Data> = LessonProgressAdapter2.obj(false)

  public override fun rootField(): CompiledField =
      compiledField(
        "data",
        QueryRootType.type,
        null,
        emptyList(),
        emptyList(),
        LessonProgressFragments.lessonProgressFields,
  )

  /**
   * The Optional wrappers are compared, so Absent and Present(null) give queries that are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LessonProgressListQuery) return false
    if (updatedAfter != other.updatedAfter) return false
    if (page != other.page) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal queries hash alike.
   */
  override fun hashCode(): Int {
    var result = updatedAfter.hashCode()
    result = 31 * result + page.hashCode()
    return result
  }

  override fun toString(): String {
    return "LessonProgressListQuery(updatedAfter=$updatedAfter, page=$page)"
  }

  /**
   * Both the list and each entry in it may be null, so readers must handle both levels.
   */
  data class Data(
    val lessonProgress: List<LessonProgress?>?,
  ) : Query.Data
  /**
   * status is the only field besides id that is non-null. section and product may be missing.
   */
  data class LessonProgress(
    val id: Int,
    val gutenberg_uuid: String?,
    val status: ProgressState,
    val section: Gender?,
    val product: Platform?,
  )
}
