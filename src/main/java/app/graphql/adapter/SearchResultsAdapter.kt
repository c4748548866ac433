/*
 * Reads and writes the top-level data of the search query, which groups three independent optional
 * result sets. fromJson routes each key to its own adapter: ResultDataAdapter for lessonSearch,
 * DataAdapter2 for quizSearch and DataAdapter3 for solbeNixSearch. Each adapter is wrapped with
 * obj(false) and nullable(). toJson writes all three keys, including the null ones.
 */
package app.graphql.adapter

import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchResultsAdapter : Adapter<SearchQuery.SearchData> {
    val RESPONSE_NAMES = listOf("lessonSearch", "quizSearch", "solbeNixSearch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SearchData {
        var lessonSearch: SearchQuery.LessonSearch? = null
        var quizSearch: SearchQuery.QuizSearch? = null
        var solbeNixSearch: SearchQuery.SolbeNixSearch? = null

        // None of the three sets is required. For example, a reply with only quizSearch yields a
        // SearchData whose lessonSearch and solbeNixSearch are null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lessonSearch = ResultDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                1 -> quizSearch = DataAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> solbeNixSearch = DataAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SearchQuery.SearchData(
            lessonSearch = lessonSearch,
            quizSearch = quizSearch,
            solbeNixSearch = solbeNixSearch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SearchData) {
        // Every key is written even when its value is null, so the output always has all three
        // names.
        writer.name("lessonSearch")
        ResultDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.lessonSearch)
        writer.name("quizSearch")
        DataAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.quizSearch)
        writer.name("solbeNixSearch")
        DataAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.solbeNixSearch)
    }

}
