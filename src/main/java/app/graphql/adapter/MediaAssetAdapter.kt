/*
 * Converts the `ExplanationAsset` object of `QuizQuery` to and from JSON, using `_id` and
 * `s3swhUrl` as required strings and `mime` as an optional one. The reader or writer must already
 * be inside the object, because fromJson and toJson only handle its fields.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object MediaAssetAdapter : Adapter<QuizQuery.ExplanationAsset> {
    /**
     * Index 0 maps to the JSON name `_id` with its leading underscore, which is also the name
     * toJson writes.
     */
    val FIELD_NAMES = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): QuizQuery.ExplanationAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null or an absent `mime` both leave the value null, and neither case is
                // an error.
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing `_id` or `s3swhUrl` throws NullPointerException at its !!, while `mime` passes
        // through as read.
        return QuizQuery.ExplanationAsset(
            _id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.ExplanationAsset,
    ) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        // A null `mime` is still written, as an explicit JSON null, so the output always carries
        // all three names.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
}
