/*
 * Converts SolbeNixQuery.SwhOkulusAsset to and from JSON as three string fields: _id, mime and
 * s3swhUrl. fromJson loops over fields by their index in RESPONSE_FIELDS, and toJson writes them
 * back in that same order.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [app.community.graphql.SolbeNixQuery.SwhOkulusAsset]
 */
object MediaFileAdapter : Adapter<SolbeNixQuery.SwhOkulusAsset> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SolbeNixQuery.SwhOkulusAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // _id and s3swhUrl must be present and non-null, or IllegalStateException is thrown before
        // the asset is built.
        checkNotNull(id)
        checkNotNull(s3swhUrl)
        return SolbeNixQuery.SwhOkulusAsset(
            _id = id,
            mime = mime,
            s3swhUrl = s3swhUrl
        )
    }

    /**
     * Writes bare name/value pairs; the enclosing braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.SwhOkulusAsset) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
        writer.name("s3swhUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }

    /**
     * Positions 0, 1 and 2 here correspond to the when branches in fromJson.
     */
    val RESPONSE_FIELDS = listOf("_id", "mime", "s3swhUrl")
}
