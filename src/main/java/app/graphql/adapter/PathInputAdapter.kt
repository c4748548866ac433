/*
 * Turns one parent-category entry of a SearchQuery hit into SolbeNixParentCategory and back,
 * reading and writing only its path field.
 */
package app.graphql.adapter

import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * `parentCategories { path }` of a training paper hit in SearchQuery; path is required.
 */
object PathInputAdapter : Adapter<SearchQuery.SolbeNixParentCategory> {
    val RESPONSE_NAMES = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SolbeNixParentCategory {
        var path: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // selectName returns 0 for path and -1 at the end of the object. If path never
                // appears it stays null, and the !! below throws NullPointerException.
                0 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.SolbeNixParentCategory(path = path!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SolbeNixParentCategory) {
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
