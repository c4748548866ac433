/*
 * Reads and writes the `QuestionAsset` object of `QuizQuery`, whose fields are `_id`, `mime` and
 * `s3swhUrl`. Only `mime` may be null. Field parsing starts immediately, so the caller must have
 * already stepped into the JSON object.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object MediaAssetVariantAdapter : Adapter<QuizQuery.QuestionAsset> {
    /**
     * selectName returns positions in this list, and the when branches below rely on them: 0 is
     * the id, 1 the mime and 2 the URL.
     */
    val FIELD_NAMES = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): QuizQuery.QuestionAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, so `"mime":null` and a missing `mime`
                // give the same result.
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both required strings go through !!, so an object without `_id` or `s3swhUrl` throws
        // instead of building a partial asset.
        return QuizQuery.QuestionAsset(
            _id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.QuestionAsset,
    ) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        // A null `mime` becomes JSON null rather than being skipped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
}
