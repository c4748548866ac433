package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** Reads and writes the `okulusAsset` field. */
object OkulusAssetWrapperAdapter
    : Adapter<SolbeNixListQuery.Document> {
    // With a single name, selectName yields 0 for it, and any other result ends the loop.
    val ROOT_FIELD_NAMES = listOf("okulusAsset")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SolbeNixListQuery.Document {
        // Stays null if okulusAsset is absent, and Document accepts that null.
        var okulusAsset: SolbeNixListQuery.OkulusAsset? =
            null
        while (true) {
            when (reader.selectName(ROOT_FIELD_NAMES)) {
                0 -> okulusAsset =
                    Adapters.nullable(Adapters.obj(ImageAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SolbeNixListQuery.Document(okulusAsset = okulusAsset)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Document,
    ) {
        // The name is always written, and a null value is passed to the nullable wrapper.
        writer.name("okulusAsset")
        Adapters.nullable(Adapters.obj(ImageAdapter, false))
            .toJson(writer, customScalarAdapters, value.okulusAsset)
    }
}
