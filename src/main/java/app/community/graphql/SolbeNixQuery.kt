package app.community.graphql

import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.SolbeNixQueries
import app.graphql.adapter.SolbeNixAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SolbeNixQuery(
  val paperId: String
) : Query<SolbeNixQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
    .selections(selections = SolbeNixQueries.root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This key must match the $paperId variable in document(). It is declared String!, so a value
    // is always written.
    writer.name("paperId")
    StringAdapter.toJson(writer, customScalarAdapters, paperId)
  }

  override fun adapter(): Adapter<Data> = SolbeNixAdapter.obj()

  /**
   * Persisted-query servers look operations up by this id, so it must be replaced whenever
   * document() changes, or the server may run a different query or reject it.
   */
  override fun id(): String = "7c4d7c85e447ab5ec9641251853ba38df29ec3c57cbb8a2332dc116ad76b4bc2"

  /**
   * Field names and nesting here must match SolbeNixAdapter and the data classes below. The
   * single document asset selects s3Url while the asset list selects s3swhUrl, which is why
   * OkulusAsset and OkulusAsset1 are separate classes.
   */
  override fun document(): String =
      "query SolbeNixQuery(\$paperId: String!) { solbeNix(id: \$paperId) { _id title status document { okulusAsset { _id mime s3Url } } html okulusAssets { _id mime s3swhUrl } accessType assetLinks { media { provider url } } relatedActivitiesData { __typename ... on Quiz { _id title maximalScore successScore questionCount accessType exerciseList status parentCategories { _id } author { id userName avatar verified } } } } }"

  override fun name(): String = "SolbeNixQuery"

  data class SolbeNix(
    val _id: String,
    val title: String,
    val status: Status?,
    val document: Document?,
    val html: String?,
    val okulusAssets: List<OkulusAsset1>?,
    val accessType: AccessType,
    val assetLinks: List<AssetLink>?,
    val relatedActivitiesData: List<RelatedActivitiesDatum>?
  )

  /**
   * solbeNix is nullable because the server may return null for the given id.
   */
  data class Data(
    val solbeNix: SolbeNix?
  ) : Query.Data

  data class Document(
    val okulusAsset: OkulusAsset?
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3Url: String
  )

  /** The asset list's element under the name MediaFileAdapter reads it by. */
  typealias SwhOkulusAsset = OkulusAsset1

  data class OkulusAsset1(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class AssetLink(
    val media: Media?
  )

  data class OnQuiz(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val questionCount: Int,
    val accessType: AccessType?,
    val exerciseList: List<String>?,
    val status: Status?,
    val parentCategories: List<ParentCategory>?,
    val author: Author?
  )

  data class ParentCategory(
    val _id: String
  )

  data class Author(
    val id: String,
    val userName: String?,
    val avatar: String?,
    val verified: Boolean
  )

  data class RelatedActivitiesDatum(
    val __typename: String,
    /**
     * Set only when the activity is a Quiz.
     */
    val onQuiz: OnQuiz?
  )

  data class Media(
    val provider: String?,
    val url: String?
  )
}
