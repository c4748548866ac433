/*
 * Maps a processed asset's JSON object to SolbeNixListQuery.ProcessedAsset and back, using the
 * fields named in RESPONSE_NAMES. fromJson collects the fields into nullable locals in any order
 * and then builds the result. toJson writes them back in list order. Only mime may be null, and
 * both methods work inside an object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.StringAdapter

object AssetAdapter : Adapter<SolbeNixListQuery.ProcessedAsset> {
    /**
     * The index of each name here must match the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SolbeNixListQuery.ProcessedAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null

        // Any selectName result other than 0, 1 or 2 ends the loop, and a name seen twice
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent _id or s3swhUrl throws at its !!, while mime stays null when it is absent or
        // null.
        return SolbeNixListQuery.ProcessedAsset(
            _id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.ProcessedAsset
    ) {
        writer.name("_id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        // NullableStringAdapter writes a null mime as JSON null instead of leaving out the name.
        writer.name("mime");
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
        );
    }
}
