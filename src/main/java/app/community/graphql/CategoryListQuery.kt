/*
 * Describes the GraphQL query that fetches one category and its children by parent id or path,
 * with parentId as the only variable. Replies are parsed into Data, Category and ChildrenDataV2
 * through the adapter from adapter(). CategoryListFlow unwraps the responses this query produces.
 */
package app.community.graphql

import app.graphql.adapter.CategoryWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.CategorySelections2
import app.api.QueryRootType

data class CategoryListQuery(
    val parentId: String
) : Query<CategoryListQuery.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
        .selections(selections = CategorySelections2.rootSelections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // parentId fills $parentId, which the document hands to the idOrPath argument, so this one
        // string may hold either form.
        writer.name("parentId")
        StringAdapter.toJson(writer, customScalarAdapters, parentId)
    }

    override fun adapter(): Adapter<Data> =
        CategoryWrapperAdapter.obj(false)


    override fun id() = "b9901193a07051648ac8d9d24cd1b2db7e2e62319eb4e2bcc78df4bc4905ee6d"

    override fun document() =
        "query CategoryListQuery(\$parentId: String!) { category(idOrPath: \$parentId) { _id title childrenDataV2(search: { status: PUBLISHED platform: MOBILE } ) { _id title children } } }"

    override fun name() = "CategoryListQuery"

    data class Data(
        val category: Category?
    ) : Query.Data

    data class Category(
        val _id: String,
        val title: String?,
        val childrenDataV2: List<ChildrenDataV2?>?
    )

    data class ChildrenDataV2(
        val _id: String,
        val title: String?,
        val children: List<String?>?
    )
}
