package app.graphql.adapter

import app.community.graphql.QuizQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Uses the same fields and "_id" key mapping as MediaAssetAdapter, but for
 * QuizQuery.QuestionAsset.
 */
object MediaAssetVariantAdapter : Adapter<QuizQuery.QuestionAsset> {
    /**
     * The JSON key "_id" maps to id, and positions must match the when branches.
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
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mime = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // mime may stay null, while a missing id or s3swhUrl throws NullPointerException.
        return QuizQuery.QuestionAsset(
            id = id!!,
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
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
}
