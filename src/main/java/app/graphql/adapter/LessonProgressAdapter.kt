/*
 * Maps one element of the lessonProgressPostBulk mutation result between JSON and
 * SaveLessonProgressListMutation.LessonProgressPostBulk. fromJson dispatches on the field index
 * and requires id and status once the object ends. It decodes status by hand against ProgressState
 * raw values instead of through an adapter. toJson writes the five fields back in list order and
 * emits the status raw value directly.
 */
package app.graphql.adapter

import app.community.graphql.SaveLessonProgressListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.GenderAdapter
import adapters.PlatformAdapter
import com.apollographql.apollo3.api.nullable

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
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> gutenbergUuid = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // A null status token fails with NullPointerException at the !! before any lookup.
                // Otherwise values() is scanned, and the first enum whose rawValue equals the
                // string wins.
                2 -> {
                    // unknown raw values map to UNKNOWN__
                    status = reader.nextString()!!.let { rawValue ->
                        app.api.ProgressState.values().firstOrNull { input -> input.rawValue == rawValue }
                            ?: app.api.ProgressState.UNKNOWN__
                    }
                }
                3 -> section = GenderAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> product = PlatformAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and status are mandatory; gutenberg_uuid, section and product stay null when
        // absent.
        checkNotNull(id)
        checkNotNull(status)
        return SaveLessonProgressListMutation.LessonProgressPostBulk(
            id = id,
            gutenberg_uuid = gutenbergUuid,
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
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("gutenberg_uuid")
        // NullableStringAdapter writes a JSON null for a null uuid, matching the nullable reader
        // used in fromJson.
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenbergUuid)
        writer.name("status")
        // Status is written as its rawValue string, the same form the reader looks up, so a known
        // state round-trips unchanged.
        writer.value(value.status.rawValue)
        writer.name("section")
        GenderAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
        writer.name("product")
        PlatformAdapter.nullable().toJson(writer, customScalarAdapters, value.product)
    }

    val RESPONSE_FIELDS = listOf("id", "gutenberg_uuid", "status", "section", "product")
}
