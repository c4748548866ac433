/*
 * Converts the `Media` object of `SolbeNixListQuery` through two optional strings, `provider` and
 * `url`. The caller must already have entered the JSON object, because both methods work only on
 * its fields.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object ProviderUrlAdapter : Adapter<SolbeNixListQuery.Media> {
    val FIELD_NAMES = listOf("provider", "url")

    /**
     * Both names are always written, and a null value becomes an explicit JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Media,
    ) {
        writer.name("provider")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SolbeNixListQuery.Media {
        // Both values start as null and have no !! later, so absent fields, JSON nulls or an empty
        // object all still produce a Media.
        var provider: String? = null
        var url: String? = null
        while (true) {
            // Index 0 is provider and 1 is url. Any other result ends the loop, and a repeated
            // name keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> provider =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SolbeNixListQuery.Media(
            provider = provider,
            url = url,
        )
    }
}
