/*
 * Reads and writes the top-level data of the quiz list query, a single optional category handed to
 * SectionAdapter.
 */
package app.graphql.adapter

import app.community.graphql.QuizListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionCategoryAdapter: Adapter<QuizListQuery.QuizListData> {
    val RESPONSE_NAMES = listOf("category")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizListQuery.QuizListData {
        var _0_category: QuizListQuery.Category? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj(false) lets SectionAdapter, which reads only the inner fields, consume the
                // category's braces. A JSON null yields a null category.
                0 -> _0_category = SectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "category" key is not an error, and the result simply holds null.
        return QuizListQuery.QuizListData(
            category = _0_category
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizListQuery.QuizListData) {
        writer.name("category")
        // A null category is written as JSON null.
        SectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
