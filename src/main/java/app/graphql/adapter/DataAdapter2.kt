/*
 * Turns the quiz part of SearchQuery's answer into SearchQuery.QuizSearch and back, leaving each
 * hit to SearchItemAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The quiz results of SearchQuery (`quizSearch { data { ... } }`): a nullable list of nullable hits, each read by
 * SearchItemAdapter.
 */
object DataAdapter2 : Adapter<SearchQuery.QuizSearch> {
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.QuizSearch {
        var data: List<SearchQuery.QuizHit?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out: obj(false) reads one hit unbuffered, nullable() allows
                // a null hit, list() reads the array, and the outer nullable() allows data itself
                // to be null. For [null, {...}] the result is a two-item list whose first item is
                // null.
                0 -> data = SearchItemAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.QuizSearch(data = data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.QuizSearch) {
        writer.name("data")
        SearchItemAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
