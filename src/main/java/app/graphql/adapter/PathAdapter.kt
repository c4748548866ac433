/*
 * Converts a quiz parent category in search results, which carries only a required path string,
 * between JSON and SearchQuery.QuizParentCategory.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.SearchQuery

object PathAdapter : Adapter<SearchQuery.QuizParentCategory> {
    @JvmField
    val RESPONSE_NAMES = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.QuizParentCategory {
        var path: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The non-null StringAdapter is used here because path is required.
                0 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the path key never arrives, path!! throws NullPointerException instead of returning
        // an object.
        return SearchQuery.QuizParentCategory(
            path = path!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.QuizParentCategory) {
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
