package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

object ProviderUrlAdapter : Adapter<SolbeNixListQuery.Media> {
    /**
     * Indexes must match the when branches in fromJson.
     */
    val FIELD_NAMES = listOf("provider", "url")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Media,
    ) {
        // Names are written in a fixed order, and both values go through the nullable string
        // adapter, so nulls are passed on.
        writer.name("provider")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Both fields are optional, so an empty object yields Media with provider and url null.
     */
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SolbeNixListQuery.Media {
        var provider: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> provider =
                    Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SolbeNixListQuery.Media(
            provider = provider,
            url = url,
        )
    }
}
