/*
 * Reads and writes the top-level data of the category list query, which holds a single nullable
 * category object handled by CategoryDataAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.community.graphql.CategoryListQuery

object CategoryWrapperAdapter : Adapter<CategoryListQuery.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryListQuery.Data {
        var categoryList: CategoryListQuery.Category? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) opens and closes the nested JSON object around CategoryDataAdapter,
                // and nullable() lets a JSON null through as null; a missing key also leaves the
                // category null, because the variable starts null.
                0 -> categoryList = CategoryDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryListQuery.Data(
            category = categoryList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryListQuery.Data) {
        writer.name("category")
        // Uses the same chain as fromJson, so a null category is written as a JSON null rather
        // than left out.
        CategoryDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
