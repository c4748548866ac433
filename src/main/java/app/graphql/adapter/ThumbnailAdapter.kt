package app.graphql.adapter

import app.community.graphql.QuizQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Reads and writes QuizQuery.AnswerAsset, using the same _id, mime and s3swhUrl fields as the
 * other quiz asset adapters.
 */
object ThumbnailAdapter : Adapter<QuizQuery.AnswerAsset> {
    /**
     * The JSON key "_id" maps to id, and indexes must match the when branches.
     */
    val FIELD_NAMES = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): QuizQuery.AnswerAsset {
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
        // mime stays null if absent, while a missing id or s3swhUrl throws NullPointerException.
        return QuizQuery.AnswerAsset(
            id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.AnswerAsset,
    ) {
        writer.name("_id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
}
