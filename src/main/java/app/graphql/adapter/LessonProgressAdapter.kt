package app.graphql.adapter

import app.community.graphql.SaveLessonProgressListMutation
import app.graphql.api.Adapter
import app.graphql.api.AdapterHelpers
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import adapters.GenderAdapter
import adapters.PlatformAdapter

/**
 * A type adapter for [app.community.graphql.SaveLessonProgressListMutation.LessonProgressPostBulk]
 */
object LessonProgressAdapter : Adapter<SaveLessonProgressListMutation.LessonProgressPostBulk> {
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): SaveLessonProgressListMutation.LessonProgressPostBulk {
        var id: Int? = null
        var gutenbergUuid: String? = null
        var status: app.api.ProgressState? = null
        var section: app.api.Gender? = null
        var product: app.api.Platform? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> gutenbergUuid = Adapters.NonNullStringAdapter.fromJson(reader, customScalarAdapters)
                // After this branch status cannot be null, because the elvis falls back to
                // UNKNOWN__. So checkNotNull(status) below fails only when the key never appears.
                2 -> {
                    // unknown raw values map to UNKNOWN__
                    status = AdapterHelpers.readRawValue(reader, "reader", customScalarAdapters, "customScalarAdapters").let { rawValue ->
                        app.api.ProgressState.values().firstOrNull { input -> input.rawValue == rawValue }
                            ?: app.api.ProgressState.UNKNOWN__
                    }
                }
                3 -> section = Adapters.nullable(GenderAdapter).fromJson(reader, customScalarAdapters)
                4 -> product = Adapters.nullable(PlatformAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and status are required, and a missing one throws IllegalStateException.
        // gutenbergUuid, section and product stay null when absent.
        checkNotNull(id)
        checkNotNull(status)
        return SaveLessonProgressListMutation.LessonProgressPostBulk(
            id = id,
            gutenbergUuid = gutenbergUuid,
            status = status,
            section = section,
            product = product
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveLessonProgressListMutation.LessonProgressPostBulk
    ) {
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("gutenberg_uuid")
        Adapters.NonNullStringAdapter.toJson(writer, customScalarAdapters, value.gutenbergUuid)
        writer.name("status")
        // Writes the enum's rawValue directly. A status decoded as UNKNOWN__ is sent with that
        // constant's rawValue, not the string first received.
        writer.value(value.status.rawValue)
        writer.name("section")
        Adapters.nullable(GenderAdapter).toJson(writer, customScalarAdapters, value.section)
        writer.name("product")
        Adapters.nullable(PlatformAdapter).toJson(writer, customScalarAdapters, value.product)
    }

    /**
     * Branch numbers in fromJson index this list. The key gutenberg_uuid fills the property
     * gutenbergUuid.
     */
    val RESPONSE_FIELDS = listOf("id", "gutenberg_uuid", "status", "section", "product")
}
