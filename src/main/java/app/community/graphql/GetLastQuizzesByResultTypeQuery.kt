/*
 * Builds a typed GraphQL query that fetches one page of quiz progress entries filtered by a result
 * value and a platform. The four constructor values become the query's variables through
 * serializeVariables, and the client sends them with the text from document(). The reply is parsed
 * into the nested Data types by the adapter from adapter(), while rootField gives the selection
 * tree used to read that reply.
 */
package app.community.graphql

import app.graphql.adapter.QuizProgressV2Adapter
import app.api.Platform
import app.api.ProgressState
import app.api.QueryRootType
import app.api.ResultEnum
import app.api.Status
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.QuizProgressFragments

data class GetLastQuizzesByResultTypeQuery(
    val result: ResultEnum,
    val page: Int,
    val perPage: Int,
    val product: Platform,
): Query<GetLastQuizzesByResultTypeQuery.Data> {
    data class Data(
        val quizProgressV2: QuizProgressV2?,
    ): Query.Data
    data class Pagination(
        val total: Int,
    )
    data class ParentCategory(
        val _id: String,
        val title: String?,
    )
    data class Quiz(
        val _id: String,
        val status: Status?,
        val title: String,
        val maximalScore: Int,
        val successScore: Int,
        val exerciseList: List<String>?,
        val parentCategories: List<ParentCategory>?,
        val relatedActivitiesData: List<RelatedActivitiesDatum>?,
    )
    /**
     * The __typename field names the concrete type returned for each related activity, and
     * onLesson is filled only when that type matched the Lesson fragment in the document;
     * otherwise it is null.
     */
    data class RelatedActivitiesDatum(
        val __typename: String,
        val onLesson: OnLesson?,
    )
    data class OnLesson(
        val _id: String,
        val status: Status?,
        val title: String,
    )
    /**
     * Holds one progress entry; quiz and result are nullable, so callers must handle entries
     * without them.
     */
    data class Data1(
        val id: Int,
        val score: Int?,
        val status: ProgressState,
        val result: ResultEnum?,
        val quiz: Quiz?,
    )
    data class QuizProgressV2(
        val data: List<Data1>,
        val pagination: Pagination,
    )
    override fun id(): String = "a339f0b2b939c56aafaf5c6d04e61953a41b32a55993eae86a6aee576a0a5c97"
    override fun name(): String = "GetLastQuizzesByResultTypeQuery"
    /**
     * Only the four $-variables come from the caller; only_last_results, the newest-first sort and
     * type are fixed in this text, and the variable names must match those written by
     * serializeVariables.
     */
    override fun document(): String =
        "query GetLastQuizzesByResultTypeQuery(\$result: BookmarkResult!, \$page: Int!, \$perPage: Int!, \$product: BookmarkProduct!) { quizProgressV2(product: \$product, page: \$page, perPage: \$perPage, only_last_results: true, sort: { created_at: desc } , type: standard, result: \$result) { data { id score status result quiz { _id status title maximalScore successScore exerciseList parentCategories { _id title } relatedActivitiesData { __typename ... on Lesson { _id status title } } } } pagination { total } } }"
    override fun adapter(): Adapter<Data> = QuizProgressV2Adapter.obj()
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type,
    ).selections(selections = QuizProgressFragments.root).build()
    /**
     * All four variables are always written because none is optional: enums as their rawValue
     * strings and ints through IntAdapter. For example, page 2 and perPage 20 write "page":2 and
     * "perPage":20.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("result")
        writer.value(result.rawValue)
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, page)
        writer.name("perPage")
        IntAdapter.toJson(writer, customScalarAdapters, perPage)
        writer.name("product")
        writer.value(product.rawValue)
    }

    /**
     * Gives Data1 a readable name for callers without changing the generated type.
     */
    typealias QuizProgressItem = Data1
}
