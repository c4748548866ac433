/*
 * Defines the single-lesson GraphQL query for Apollo. document() and id() identify the request,
 * serializeVariables writes lessonId, and adapter() hands the response JSON to LessonFieldAdapter
 * to build Data. The nested data classes mirror the selection set, from the lesson down to quiz
 * authors.
 */
package app.community.graphql

import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.ActivityQueries
import app.graphql.adapter.LessonFieldAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LessonQuery(val lessonId: String) : Query<LessonQuery.Data> {
    /**
     * "$" is concatenated apart from "lessonId" so Kotlin does not read it as a string template,
     * leaving the literal $lessonId the GraphQL variable needs.
     */
    override fun document() = "query LessonQuery($" + "lessonId: String!) { lesson(id: $" + "lessonId) { _id title html accessType status okulusAssets { _id mime s3swhUrl } pdfs { okulusAsset { s3swhUrl } } assetLinks { media { provider url } } relatedActivitiesData { __typename ... on Quiz { _id status title accessType exerciseList maximalScore successScore author { id userName avatar verified } } } } }"

    override fun name() = "LessonQuery"

    /**
     * Apollo can send this as the operation id in place of the query text, so it has to stay in
     * step with document().
     */
    override fun id() = "f10802249bc264f6e739d10249b4b615d1ab53e0a4bc5fde6af678a8ae6c1900"

    /**
     * The selections come from ActivityQueries.lessonQuery, not from document(), so both must
     * describe the same fields.
     */
    override fun rootField() = CompiledField.Builder(
            name = "data",
            type = QueryRootType.type)
            .selections(selections = ActivityQueries.lessonQuery)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // JsonWriter needs the field name written before its value.
        writer.name("lessonId")
        StringAdapter.toJson(writer, customScalarAdapters, lessonId)
    }

    override fun adapter(): Adapter<Data> = LessonFieldAdapter.obj(false)

    data class Data(val lesson: Lesson?) : Query.Data

    data class Lesson(val _id: String, val title: String, val html: String, val accessType: AccessType?, val status: Status?, val okulusAssets: List<OkulusAsset?>?, val pdfs: List<Pdf?>?, val assetLinks: List<AssetLink?>?, val relatedActivitiesData: List<RelatedActivitiesDatum?>?)

    data class OkulusAsset(val _id: String, val mime: String?, val s3swhUrl: String)

    data class Pdf(val okulusAsset: PdfAsset)

    data class PdfAsset(val s3swhUrl: String) {
        // The response model for this selection is named OkulusAsset1
        override fun toString() = "OkulusAsset1(s3swhUrl=$s3swhUrl)"
    }

    data class AssetLink(val media: Media?)

    data class Media(val provider: String?, val url: String?)

    /**
     * onQuiz carries the fields of the "... on Quiz" fragment, and __typename names the concrete
     * type.
     */
    data class RelatedActivitiesDatum(val __typename: String, val onQuiz: OnQuiz?)

    data class OnQuiz(val _id: String, val status: Status?, val title: String, val accessType: AccessType?, val exerciseList: List<String?>?, val maximalScore: Int, val successScore: Int, val author: Author?)

    data class Author(val id: String, val userName: String?, val avatar: String?, val verified: Boolean)

    /**
     * MediaAsset is only another name for OkulusAsset, not a separate type.
     */
    typealias MediaAsset = OkulusAsset
}
