/*
 * Handles the root data of GetLastQuizzesByResultTypeQuery, a single optional quizProgressV2
 * object. PagedDataAdapter3 reads and writes its contents through the obj and nullable wrappers.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * A type adapter for [GetLastQuizzesByResultTypeQuery.Data]
 */
object QuizProgressV2Adapter : Adapter<GetLastQuizzesByResultTypeQuery.Data> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.Data {
        var quizProgressV2: GetLastQuizzesByResultTypeQuery.QuizProgressV2? = null
        // The loop ends as soon as selectName reports anything other than quizProgressV2. If that
        // field never appears, the result stays null because nothing checks it.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            quizProgressV2 = PagedDataAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetLastQuizzesByResultTypeQuery.Data(
            quizProgressV2 = quizProgressV2
        )
    }

    /**
     * Only the name/value pair is emitted; a null quizProgressV2 is written as JSON null by the
     * nullable wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.Data) {
        writer.name("quizProgressV2")
        PagedDataAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.quizProgressV2)
    }

    val RESPONSE_FIELDS = listOf("quizProgressV2")
}
