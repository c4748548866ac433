/*
 * Defines a GraphQL query that fetches one category, chosen by id or path, together with its
 * lessons and each lesson's author. The query supplies its text, name and id, writes its one
 * variable, and builds the root field from CategoryFragments.categoryFields. The response is read
 * through CategoryAdapter1 into the nested Data, Category, Lesson and Author classes.
 */
package app.community.graphql

import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.CategoryFragments
import app.graphql.adapter.CategoryAdapter1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class LessonListQuery(
  public val parentId: String,
) : Query<LessonListQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
            "data",
            QueryRootType.type
    )
    .selections(CategoryFragments.categoryFields)
    .build()

  /**
   * Writes only parentId, matching the single $parentId variable declared in OPERATION_DOCUMENT;
   * the name must be written before its value.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {

    writer.name("parentId")
    StringAdapter.toJson(writer, customScalarAdapters,parentId)
  }

  /**
   * Response parsing into Data is handed to CategoryAdapter1, wrapped as an object adapter with
   * false passed to obj.
   */
  public override fun adapter(): Adapter<Data> =
      CategoryAdapter1.obj(
      false)

  public override fun id(): String ="98561d2d8508d1b9a6128bf709a40e013d74a2a6e7903607e20e96fec5beabe9"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * category is null when no category matches parentId or when the server returns no value for it.
   */
  public data class Data(
    public val category: Category?,
  ) : Query.Data

  /**
   * Both the lessons list and each entry in it may be null, so callers must handle both cases.
   */
  public data class Category(
    public val _id: String,
    public val lessons: List<Lesson?>?,
  ) {
    /**
     * Exposes _id under the name id.
     */
    public val id: String get() = _id
  }

  public data class Lesson(
    public val _id: String,
    public val status: Status?,
    public val title: String,
    public val accessType: AccessType?,
    public val html: String,
    public val author: Author?,
  )

  public data class Author(
    public val id: String,
    public val userName: String?,
    public val avatar: String?,
    public val verified: Boolean,
  )

  public companion object {
    /**
     * Argument and field names here must match the serialized variable and the properties of the
     * data classes below.
     */
    public const val OPERATION_DOCUMENT: String = "query LessonListQuery(${'$'}parentId: String!) { category(idOrPath: ${'$'}parentId) { _id lessons { _id status title accessType html author { id userName avatar verified } } } }"

    public const val OPERATION_NAME: String = "LessonListQuery"
  }
}
