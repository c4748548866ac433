/*
 * Defines one Apollo query for quiz progress: its operation text and id, the writer of its
 * variables, and the adapter that reads the response. Apollo serializes the variables, sends the
 * request, then parses the reply through QuizProgressAdapter into QuizProgressData, whose nested
 * classes the typealiases rename after the response fields.
 */
package app.community.graphql

import app.api.Gender
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.api.QueryRootType
import app.graphql.adapter.QuizProgressAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The user's quiz progress changed after [updatedAfter], one page of 20 at a time: the bookmark
 * sync downloads it. Only the variables that are given are sent.
 */
class PagedData(
    val updatedAfter: Optional<String?> = Optional.Absent,
    val request: Optional<Int?> = Optional.Absent,
) : Query<PagedData.QuizProgressData> {

    /**
     * Operation id that Apollo can send in place of the document; it has to stay paired with
     * document().
     */
    override fun id(): String = "b25fdbcba81825336320ed3822d7911728ba2d2561389bce63b901fe5e1f88cd"

    /**
     * The $page variable is filled from the request property, while perPage is fixed at 20 in the
     * text, so the page size cannot be set from Kotlin.
     */
    override fun document(): String =
        "query PagedData(\$updatedAfter: String, \$page: Int) { quizProgressV2(updated_after: \$updatedAfter, page: \$page, perPage: 20) { data { id gutenberg_uuid section type score status created_at product quiz { successScore maximalScore } } pagination { offset total } } }"

    override fun name(): String = "PagedData"

    /**
     * An absent variable is skipped entirely, so the server applies its own default; a present
     * null is written as an explicit null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (updatedAfter is Optional.Present) {
            writer.name("updatedAfter")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, updatedAfter)
        }
        if (request is Optional.Present) {
            // The Kotlin property is request but the GraphQL variable is page, so this name must
            // match the document.
            writer.name("page")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, request)
        }
    }

    override fun adapter(): Adapter<QuizProgressData> = QuizProgressAdapter.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).build()

    data class QuizProgressData(val quizProgressV2: QuizProgressV2?) : Query.Data

    /** One page of progress rows and the pagination. */
    data class Result(val data: List<Data>, val pagination: Pagination)

    data class Item(
        val id: Int,
        val gutenbergUuid: String?,
        val section: Gender?,
        val type: Level?,
        val score: Int?,
        val status: ProgressState,
        val createdAt: String,
        val product: Platform?,
        val quiz: Quiz?,
    )

    data class Score(val successScore: Int, val maximalScore: Int)

    data class Pagination(val offset: Int, val total: Int)

    typealias QuizProgressV2 = Result
    typealias Data = Item
    typealias Quiz = Score
}
