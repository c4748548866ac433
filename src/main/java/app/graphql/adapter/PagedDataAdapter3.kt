/*
 * Converts the quiz progress block of the last-quizzes query, which is a page of items together
 * with its pagination. fromJson reads data as a list of objects through QuizScoreAdapter and reads
 * pagination through TotalAdapter, then requires both. toJson writes them back in the same key
 * order.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PagedDataAdapter3 : Adapter<GetLastQuizzesByResultTypeQuery.QuizProgressV2> {
    val RESPONSE_NAMES = listOf("data", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.QuizProgressV2 {
        var data: List<GetLastQuizzesByResultTypeQuery.QuizProgressItem>? = null
        var pagination: GetLastQuizzesByResultTypeQuery.Pagination? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the list nor its elements are wrapped in nullable(), so a JSON null in
                // either place is not read as null by these adapters.
                0 -> data = QuizScoreAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> pagination = TotalAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required, so if either key was missing, !! throws NullPointerException.
        return GetLastQuizzesByResultTypeQuery.QuizProgressV2(
            data = data!!,
            pagination = pagination!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.QuizProgressV2) {
        writer.name("data")
        QuizScoreAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.data)
        writer.name("pagination")
        TotalAdapter.obj(false).toJson(writer, customScalarAdapters, value.pagination)
    }

}
