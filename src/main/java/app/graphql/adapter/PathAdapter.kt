package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.community.graphql.SearchQuery

object PathAdapter : b_2<SearchQuery.QuizParentCategory> {
    @JvmField
    val RESPONSE_NAMES = listOf("path")

    override fun fromJson(reader: f_2, customScalarAdapters: B_2): SearchQuery.QuizParentCategory {
        var path: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // path is required. A missing or null "path" makes the !! throw NullPointerException.
        return SearchQuery.QuizParentCategory(
            path = path!!
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: B_2, value: SearchQuery.QuizParentCategory) {
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
