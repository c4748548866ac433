/*
 * Describes one GraphQL operation that loads a single post by id, with its author, counts and
 * facet labels. Apollo calls serializeVariables to write postId, sends the document or its id, and
 * reads the reply with the adapter from adapter(). rootField gives the selections under the query
 * root that the normalized cache walks. The nested data classes match the selected fields, and the
 * nullable properties match fields that may come back null.
 */
package app.community.graphql

import app.api.ItemType
import app.api.QueryRootType
import app.feed.queries.PostByIdQuery
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter as ResponseAdapter
import app.graphql.adapter.PostByIdAdapter

/**
 * As a data class, two instances are equal when their postId values are equal.
 */
data class PostQuery(
  val postId: String,
) : Query<PostQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only the postId variable, and its name must match the variable declared in
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, postId)
  }

  /**
   * obj(false) wraps PostByIdAdapter as an object adapter that does not buffer, and it has to
   * produce Data.
   */
  override fun adapter(): ResponseAdapter<Data> = PostByIdAdapter.obj(false)

  /**
   * The root field is named data and typed as the query root, and its only selection is the
   * postById field taken from PostByIdQuery.
   */
  override fun rootField(): Field = Field.Builder(
    name = "data",
    type = QueryRootType.type,
  )
    .selections(PostByIdQuery.postByIdField)
    .build()

  companion object {
    // The dollar sign is written as a character literal so that Kotlin does not read $postId as
    // string interpolation.
    const val OPERATION_DOCUMENT: String = "query PostQuery(${'$'}postId: String!) { postById(params: { id: ${'$'}postId } ) { id title type text author { id userName avatar } clapCount publishedAt responsesCount orientationsFacets { label } sectorFacets { label } subjectFacets { label } levelFacets { label } } }"

    // Sent in place of the document when persisted queries are in use, so it has to stay in step
    // with OPERATION_DOCUMENT.
    const val OPERATION_ID: String = "ee136ccbe7a7012eead1908b03861d60319f089b119b772f142b9fee7b96591b"

    const val OPERATION_NAME: String = "PostQuery"
  }

  /**
   * Because postById is non-null, a reply where it is null cannot be held by this class.
   */
  data class Data(
    val postById: PostById,
  ) : Query.Data

  data class PostById(
    val id: String,
    val title: String,
    val type: ItemType?,
    val text: String,
    val author: Author?,
    val clapCount: Int,
    val publishedAt: String?,
    val responsesCount: Int,
    val orientationsFacets: List<OrientationsFacet>,
    val sectorFacets: List<SectorFacet>,
    val subjectFacets: List<SubjectFacet>,
    val levelFacets: List<LevelFacet>,
  )

  data class Author(
    val id: String,
    val userName: String?,
    val avatar: String?,
  )

  data class OrientationsFacet(
    val label: String,
  )

  data class SectorFacet(
    val label: String,
  )

  data class SubjectFacet(
    val label: String,
  )

  data class LevelFacet(
    val label: String,
  )

  /**
   * TagLabel and ChoiceLabel are only other names for the facet classes, not new types.
   */
  typealias TagLabel = OrientationsFacet

  typealias ChoiceLabel = LevelFacet
}
