/*
 * Decodes the lesson search part of the search query: a single optional data list whose hits are
 * read by SearchLessonAdapter, which is imported under the alias CategoryAdapter.
 */
package app.graphql.adapter

import app.graphql.adapter.SearchLessonAdapter as CategoryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.obj

object ResultDataAdapter : Adapter<SearchQuery.LessonSearch> {
    @JvmField
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.LessonSearch {
        var data: List<SearchQuery.LessonHit?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each hit may be null: JSON null gives null data, and [null]
                // gives a one-entry list holding null. Since no field is required, an empty object
                // yields a LessonSearch with null data.
                0 -> data = CategoryAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.LessonSearch(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.LessonSearch) {
        writer.name("data")
        CategoryAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
