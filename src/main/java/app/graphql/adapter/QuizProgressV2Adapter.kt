package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * A type adapter for [GetLastQuizzesByResultTypeQuery.Data]
 */
object QuizProgressV2Adapter : Adapter<GetLastQuizzesByResultTypeQuery.Data> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.Data {
        var quizProgressV2: GetLastQuizzesByResultTypeQuery.QuizProgressV2? = null
        // Reads only the quizProgressV2 key and stops at the first other selectName result.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            quizProgressV2 = Adapters.nullable(Adapters.obj(PagedDataAdapter3)).fromJson(reader, customScalarAdapters)
        }
        // There is no checkNotNull, so a missing or null quizProgressV2 yields Data with a null
        // field rather than an exception.
        return GetLastQuizzesByResultTypeQuery.Data(
            quizProgressV2 = quizProgressV2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.Data) {
        writer.name("quizProgressV2")
        Adapters.nullable(Adapters.obj(PagedDataAdapter3)).toJson(writer, customScalarAdapters, value.quizProgressV2)
    }

    val RESPONSE_FIELDS = listOf("quizProgressV2")
}
