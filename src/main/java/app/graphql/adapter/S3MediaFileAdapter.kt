/*
 * Reads and writes SolbeNixQuery.OkulusAsset, an object of three strings: _id, mime and s3Url.
 * Field positions in RESPONSE_FIELDS drive the decoding branches, and toJson emits the pairs in
 * the same sequence.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

/**
 * A type adapter for [app.community.graphql.SolbeNixQuery.OkulusAsset]
 */
object S3MediaFileAdapter : Adapter<SolbeNixQuery.OkulusAsset> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SolbeNixQuery.OkulusAsset {
        var id: String? = null
        var mime: String? = null
        var s3Url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3Url = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // Both _id and s3Url are required, and IllegalStateException is thrown if either is
        // missing or null once the object has been read.
        checkNotNull(id)
        checkNotNull(s3Url)
        return SolbeNixQuery.OkulusAsset(
            _id = id,
            mime = mime,
            s3Url = s3Url
        )
    }

    /**
     * Outputs name/value pairs without opening or closing an object; the caller owns the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.OkulusAsset) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3Url")
        StringAdapter.toJson(writer, customScalarAdapters, value.s3Url)
    }

    /**
     * Index 2 is s3Url, matching the third branch in fromJson.
     */
    val RESPONSE_FIELDS = listOf("_id", "mime", "s3Url")
}
