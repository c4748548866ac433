/*
 * Converts the Data of SaveQuizProgressListMutation, which holds a single list of
 * QuizProgressPostBulk items, between JSON and Kotlin. Each element is handed to
 * ContentItemAdapter2.
 */
package app.graphql.adapter

import app.community.graphql.SaveQuizProgressListMutation.Data
import app.community.graphql.SaveQuizProgressListMutation.QuizProgressPostBulk
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuizProgressPostBulkAdapter: Adapter<Data> {
    val RESPONSE_NAMES = listOf("quizProgressPostBulk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var quizProgressPostBulk: List<QuizProgressPostBulk?>? = null

        // The loop runs while the next matched name is index 0. Any other result ends it, the same
        // as the when/else-break pattern in the other adapters.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Read the adapter chain outward: both the list and each element may be null. For
            // example, [null, {...}] yields a two-entry list whose first entry is null, and a JSON
            // null yields a null list.
            quizProgressPostBulk = ContentItemAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        }

        return Data(
            quizProgressPostBulk = quizProgressPostBulk
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("quizProgressPostBulk")
        ContentItemAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizProgressPostBulk)
    }
}
