package app.graphql.adapter

import app.community.graphql.QuizQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

object MediaAssetAdapter : Adapter<QuizQuery.ExplanationAsset> {
    /**
     * The JSON key "_id" fills the id property. Indexes must line up with the when branches.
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
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // mime is optional and stays null when it is absent.
                1 -> mime = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and s3swhUrl are required, so either one missing throws NullPointerException.
        return QuizQuery.ExplanationAsset(
            id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizQuery.ExplanationAsset,
    ) {
        // Writes under "_id", the key fromJson reads, so the JSON name differs from the property
        // name.
        writer.name("_id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
}
