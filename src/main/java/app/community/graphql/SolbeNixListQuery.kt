/*
 * Defines an Apollo Kotlin query that fetches one page of training papers for a subject, with each
 * paper's document asset, processed assets, media links and related quizzes. serializeVariables
 * writes the three constructor values as the request variables. adapter() parses the response into
 * the nested data classes. rootField() describes the same selection tree as QUERY_DOCUMENT for the
 * client's normalized cache. id() returns a fixed hash string that is paired with the full query
 * text returned by document().
 */
package app.community.graphql

import adapters.PaginationInputAdapter
import adapters.ReviewFilterAdapter
import app.api.AccessType
import app.api.GutenbergPaginationInput
import app.api.QueryRootType
import app.api.Status
import app.api.StatusEnum
import app.api.TrainingPapersFromCategoryV2SearchInput
import app.feed.queries.QuizQueries
import app.graphql.adapter.TrainingPapersFromCategoryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The three properties are the query's required variables and match $subjectId, $search and
 * $pagination in QUERY_DOCUMENT; subjectId is sent to the server as the idOrPath argument.
 */
data class SolbeNixListQuery(
    val subjectId: String,
    val search: TrainingPapersFromCategoryV2SearchInput,
    val pagination: GutenbergPaginationInput,
) : Query<SolbeNixListQuery.Data> {

    /**
     * The root field is nullable, so a response can carry no list at all.
     */
    data class Data(val trainingPapersFromCategoryV2: TrainingPapersFromCategoryV2?) :
        Query.Data

    /**
     * Both the list and its elements may be null, while meta is always expected.
     */
    data class TrainingPapersFromCategoryV2(
        val data: List<Data1?>?,
        val meta: Meta
    )

    data class Data1(
        val _id: String,
        val title: String,
        val status: Status?,
        val document: Document?,
        val year: Int?,
        val type: StatusEnum?,
        val isOfficial: Boolean,
        val html: String?,
        val okulusAssets: List<OkulusAsset1?>?,
        val accessType: AccessType,
        val assetLinks: List<AssetLink?>?,
        val relatedActivitiesData: List<RelatedActivitiesDatum?>?
    )

    /**
     * Kept apart from OkulusAsset because this selection asks for s3swhUrl instead of s3Url.
     */
    data class OkulusAsset1(
        val _id: String,
        val mime: String?,
        val s3swhUrl: String
    )

    /**
     * __typename names the concrete activity type, and onQuiz is filled only when it is a Quiz,
     * from the `... on Quiz` fragment; other types leave it null.
     */
    data class RelatedActivitiesDatum(
        val __typename: String,
        val onQuiz: OnQuiz?
    )

    data class AssetLink(
        val media: Media?
    )

    data class Media(
        val provider: String?,
        val url: String?
    )

    data class OnQuiz(
        val _id: String,
        val title: String,
        val maximalScore: Int,
        val successScore: Int,
        val questionCount: Int,
        val accessType: AccessType?,
        val exerciseList: List<String?>?,
        val status: Status?,
        val parentCategories: List<ParentCategory?>?,
        val author: Author?
    )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?,
        val verified: Boolean,
    )

    data class ParentCategory(
        val _id: String
    )

    data class Document(
        val okulusAsset: OkulusAsset?
    )

    data class OkulusAsset(
        val _id: String,
        val mime: String?,
        val s3Url: String
    )

    /**
     * Paging state returned by the server, which a caller can compare to decide whether to ask for
     * another page.
     */
    data class Meta(
        val currentPage: Int,
        val totalPages: Int
    )

    companion object {
        const val OPERATION_ID =
            "76d76299996ffe831060c261e9bfbfd5bac39b46fdea85706b6a41d8e0a8b90e"
        // ${'$'} yields a literal dollar sign, so the variable names reach the server without
        // Kotlin string templating.
        val QUERY_DOCUMENT =
            "query SolbeNixListQuery(${'$'}subjectId: String!, ${'$'}search: TrainingPapersFromCategoryV2SearchInput!, ${'$'}pagination: GutenbergPaginationInput!) { trainingPapersFromCategoryV2(idOrPath: ${'$'}subjectId, search: ${'$'}search, pagination: ${'$'}pagination) { data { _id title status document { okulusAsset { _id mime s3Url } } year type isOfficial html okulusAssets { _id mime s3swhUrl } accessType assetLinks { media { provider url } } relatedActivitiesData { __typename ... on Quiz { _id title maximalScore successScore questionCount accessType exerciseList status parentCategories { _id } author { id userName avatar verified } } } } meta { currentPage totalPages } } }"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "SolbeNixListQuery"

    override fun id(): String = OPERATION_ID

    /**
     * Writes only name/value pairs and never opens an object, so the caller must already be inside
     * the variables object.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("subjectId")
        StringAdapter.toJson(writer, customScalarAdapters, subjectId)
        writer.name("search")
        // Search and pagination are written through separate adapters, each wrapped with
        // obj(false).
        ReviewFilterAdapter.obj(false).toJson(writer, customScalarAdapters, search)
        writer.name("pagination")
        PaginationInputAdapter.obj(
            false
        ).toJson(writer, customScalarAdapters, pagination)
    }

    /**
     * The returned adapter must read exactly the fields of QUERY_DOCUMENT into Data.
     */
    override fun adapter(): Adapter<Data> = TrainingPapersFromCategoryAdapter.obj(
        false
    )
    /**
     * Builds a root field named "data" on the query root type, whose children come from
     * QuizQueries.
     */
    override fun rootField(): CompiledField {
        val type = QueryRootType.type
        val arrayOfLike3 = QuizQueries.trainingPapersFromCategoryV2Query
        // No alias, conditions or arguments on the root field
        return CompiledField.Builder(
            "data",
            type
        ).selections(arrayOfLike3).build()
    }


    /**
     * Aliases add alternate names only; PaperData and Activity both refer to Data1, and no new
     * types are created.
     */
    typealias PaperData = Data1

    typealias Activity = Data1

    typealias Asset = OkulusAsset1

    typealias ProcessedAsset = OkulusAsset1

    typealias SourceAsset = OkulusAsset

    typealias MediaDatum = AssetLink

    typealias QuizNode = RelatedActivitiesDatum
    typealias RelatedActivities = RelatedActivitiesDatum

    typealias AdapterAuthor = Author
}
