/*
 * Converts a source asset's JSON object into SolbeNixListQuery.SourceAsset and back, using _id,
 * mime and s3Url. fromJson fills nullable locals as the listed names appear, in any order, and
 * then builds the value. toJson writes the fields in list order. mime is the only nullable field,
 * and the caller owns opening and closing the object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.StringAdapter

object ImageAdapter : Adapter<SolbeNixListQuery.SourceAsset> {
    /**
     * The index of each name is what selectName returns, and the when branches rely on this order.
     */
    val RESPONSE_NAMES = listOf("_id", "mime", "s3Url")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SolbeNixListQuery.SourceAsset {
        var id: String? = null
        var mime: String? = null
        var s3Url: String? = null
        // The loop stops at the first selectName result other than 0, 1 or 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3Url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing _id or s3Url throws at its !!, while mime may be null.
        return SolbeNixListQuery.SourceAsset(
            _id = id!!,
            mime = mime,
            s3Url = s3Url!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.SourceAsset
    ) {
        writer.name("_id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("mime");
        // A null mime is written as JSON null, so the name always appears in the output.
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.mime
        );
        writer.name("s3Url");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.s3Url
        )

    }
}
