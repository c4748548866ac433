/*
 * Converts the `Document` object of `SolbeNixListQuery`, whose one field `okulusAsset` holds a
 * nested object that may be null. The contents of that nested object are handled by ImageAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Reads and writes the `okulusAsset` field. */
object OkulusAssetWrapperAdapter
    : Adapter<SolbeNixListQuery.Document> {
    // There is only one name, so selectName yields 0 for `okulusAsset` and any other result ends
    // the loop.
    val ROOT_FIELD_NAMES = listOf("okulusAsset")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SolbeNixListQuery.Document {
        var okulusAsset: SolbeNixListQuery.OkulusAsset? =
            null
        while (true) {
            when (reader.selectName(ROOT_FIELD_NAMES)) {
                // obj(false) steps the reader into and out of the nested object around
                // ImageAdapter. nullable() turns a JSON null into a Kotlin null instead of
                // failing.
                0 -> okulusAsset =
                    ImageAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used here, so an absent `okulusAsset` yields a Document holding null rather
        // than throwing.
        return SolbeNixListQuery.Document(okulusAsset = okulusAsset)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Document,
    ) {
        writer.name("okulusAsset")
        // The same wrapper chain writes a null asset as JSON null.
        ImageAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.okulusAsset)
    }
}
