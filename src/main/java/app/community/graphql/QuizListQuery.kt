/*
 * Describes a GraphQL query that loads a category by id or path together with its quizzes and each
 * quiz's author, for an Apollo client to run. The query text, the compiled selections, the
 * response adapter and the variable writer are each supplied separately, so they must agree on
 * field names and nesting. Parsed results arrive as the nested data classes under QuizListData.
 */
package app.community.graphql

import app.graphql.adapter.SectionCategoryAdapter
import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.CatalogSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class QuizListQuery(val parentId: String) : Query<QuizListQuery.QuizListData> {
    override fun name(): String = "QuizListQuery"
    override fun id(): String =
        "2ee9ae1af291c95d8779219e142840d859614bdbd6804e458ef29c278ae490a7"
    override fun document(): String =
        "query QuizListQuery(\$parentId: String!) { category(idOrPath: \$parentId) { _id quizzes { _id status title accessType exerciseList maximalScore successScore author { id userName avatar verified } } } }"
    /**
     * Selections come from a shared catalog definition rather than from the document text, so a
     * change to one needs the other kept in step.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type,
    ).selections(
        selections = CatalogSelections.categoryFields,
    ).build()

    override fun adapter(): Adapter<QuizListData> =
        SectionCategoryAdapter.obj(false)

    /**
     * Writes the single variable under the name the document declares, parentId, so the two names
     * must stay identical.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("parentId")
        StringAdapter.toJson(writer, customScalarAdapters, this.parentId)
    }
    typealias Data = QuizListData

    data class QuizListData(val category: Category?) : Query.Data {
        // Printed under the GraphQL response type's name
        override fun toString(): String = "Data(category=$category)"
    }

    data class Category(
        val _id: String,
        val quizzes: List<Quiz?>?,
    )

    /**
     * title, maximalScore and successScore are non-null here, so a response that lacks them cannot
     * map to this class.
     */
    data class Quiz(
        val _id: String,
        val status: Status?,
        val title: String,
        val accessType: AccessType?,
        val exerciseList: List<String?>?,
        val maximalScore: Int,
        val successScore: Int,
        val author: Author?,
    )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?,
        val verified: Boolean,
    )
}
