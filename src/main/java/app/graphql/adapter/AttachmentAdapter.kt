/*
 * Reads an exercise asset's JSON object into QuizQuery.ExerciseAsset and writes it back. fromJson
 * stores each listed field as it arrives, in any order, until selectName stops matching, and then
 * builds the result. toJson emits _id, mime and s3swhUrl in that order. Only mime is optional, and
 * the enclosing object is opened and closed by the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.StringAdapter

object AttachmentAdapter : Adapter<QuizQuery.ExerciseAsset> {

    /**
     * Order matters: index 0 is _id, 1 is mime and 2 is s3swhUrl in the branches below.
     */
    val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuizQuery.ExerciseAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null
        // The loop ends on the first index outside 0..2, so only the three listed names fill the
        // locals.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Leaving out _id or s3swhUrl throws at the !!, but a missing mime gives null.
        return QuizQuery.ExerciseAsset(
            _id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.ExerciseAsset
    ) {
        writer.name("_id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("mime");
        // A null mime is written as an explicit JSON null.
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.mime
        );
        writer.name("s3swhUrl");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.s3swhUrl
        )

    }
}
