/*
 * Converts a score object with a single required "success" number to QuizQuery.Score and back.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object SuccessAdapter : Adapter<QuizQuery.Score> {
    
    val responseNames: List<String> = listOf("success")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): QuizQuery.Score {
        var success: Double? = null
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // DoubleAdapter reads the JSON number as a Double, so "success": 0.75 stores 0.75.
                0 -> success = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // success is required, so an object without it makes success!! throw NullPointerException.
        return QuizQuery.Score(
            success = success!!
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.Score
    ) {
        writer.name("success")
        DoubleAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.success)
    }
}
