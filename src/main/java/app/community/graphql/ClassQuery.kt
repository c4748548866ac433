/*
 * Defines a GraphQL query for a category by id or path, with its title and media assets. The
 * client takes the operation details from the Query methods, parses results with CategoryAdapter4
 * and caches fields following AssetSelections.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.AssetSelections
import app.graphql.adapter.CategoryAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ClassQuery(val classId: String) : Query<ClassQuery.Data> {
    override fun id(): String = "7d697e6facee53a88e378430a2cf623ddb1328fb1bea8a478d03af00f2661275"

    /**
     * okulusAssets is requested without arguments, unlike the filtered children in the chapter
     * list query.
     */
    override fun document(): String = "query ClassQuery(\$classId: String!) { category(idOrPath: \$classId) { _id title okulusAssets { mime s3swhUrl } } }"

    override fun name(): String = "ClassQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("classId")
        StringAdapter.toJson(writer, customScalarAdapters, classId)
    }

    override fun adapter(): Adapter<Data> = CategoryAdapter4.obj()

    /**
     * The cache layout comes from AssetSelections and has to agree with the fields in document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
            .selections(selections = AssetSelections.categorySelections)
            .build()

    data class Data(
            val category: Category?
    ) : Query.Data

    data class Category(
            val _id: String,
            val title: String?,
            val okulusAssets: List<OkulusAsset?>?
    )

    /**
     * s3swhUrl is non-null while mime may be null, so every returned asset is expected to carry a
     * URL.
     */
    data class OkulusAsset(
            val mime: String?,
            val s3swhUrl: String
    )

    /**
     * These aliases are other names for the nested classes, not new types.
     */
    typealias ClassData = Data

    typealias ClassCategory = Category

    typealias MediaAsset = OkulusAsset
}
