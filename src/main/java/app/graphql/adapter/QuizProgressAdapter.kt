/*
 * Converts PagedData.QuizProgressData, whose one optional field, quizProgressV2, is decoded by
 * PagedDataAdapter through obj() and nullable(). A missing key and a JSON null both leave
 * quizProgressV2 as null, so callers cannot tell them apart.
 */
package app.graphql.adapter

import app.community.graphql.PagedData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuizProgressAdapter : Adapter<PagedData.QuizProgressData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "quizProgressV2"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PagedData.QuizProgressData {
        var quizProgressV2: PagedData.QuizProgressV2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> quizProgressV2 = PagedDataAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        return PagedData.QuizProgressData(
            quizProgressV2 = quizProgressV2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PagedData.QuizProgressData
    ) {
        // The name is always written, and a null value comes out as JSON null through nullable().
        // Decoding either form and encoding again therefore yields an explicit null.
        writer.name("quizProgressV2")
        PagedDataAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.quizProgressV2
        )
    }
}
