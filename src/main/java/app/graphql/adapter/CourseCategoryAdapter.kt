/*
 * Reads and writes the top-level data of the chapter list query, which carries a single optional
 * category object parsed by CourseNodeAdapter.
 */
package app.graphql.adapter

import app.community.graphql.ChapterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseCategoryAdapter : Adapter<ChapterListQuery.Data> {
    val RESPONSE_NAMES = listOf("category")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChapterListQuery.Data {
        var _0_category: ChapterListQuery.Category? = null
        while(true) {
            // If the "category" key never appears, the loop ends with no match and category stays
            // null instead of failing.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_category = CourseNodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChapterListQuery.Data(
            category = _0_category
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChapterListQuery.Data) {
        writer.name("category")
        // A null category is written as a JSON null under the "category" key, not left out.
        CourseNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
