/*
 * Reads and writes one LessonProgress entry of the lesson progress list query. fromJson gathers
 * five fields into nullable locals and builds the value when no listed name is left. It decodes
 * status against the ProgressState entries, and section and product through GenderAdapter and
 * PlatformAdapter. toJson emits the fields in a fixed order. The object's braces are left to the
 * caller, which in LessonProgressAdapter2 is the obj() wrapper around this adapter.
 */
package app.graphql.adapter

import app.api.Gender
import app.api.Platform
import app.api.ProgressState
import app.community.graphql.LessonProgressListQuery.LessonProgress
import adapters.GenderAdapter
import adapters.PlatformAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object BookAdapter: Adapter<LessonProgress> {
    val RESPONSE_NAMES = listOf("id", "gutenberg_uuid", "status", "section", "product")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonProgress {
        var id: Int? = null
        var gutenbergUuid: String? = null
        var status: ProgressState? = null
        var section: Gender? = null
        var product: Platform? = null
        while(true){
            // Branch numbers follow the RESPONSE_NAMES order. id and status are required, so if
            // either is never seen, the !! in the final branch throws NullPointerException.
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> gutenbergUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    val rawValue = reader.nextString()!!
                    // Matches the JSON text against each entry's rawValue; a string that no entry
                    // carries falls back to UNKNOWN__ instead of failing.
                    status = ProgressState.values().find { it.rawValue == rawValue} ?: ProgressState.UNKNOWN__
                }
                3 -> section = GenderAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> product = PlatformAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> return LessonProgress(id!!, gutenbergUuid, status!!, section, product)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonProgress) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.lessonId)
        writer.name("gutenberg_uuid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenbergUuid)
        writer.name("status")
        // Status is written as its raw string, so a value that was mapped to UNKNOWN__ on read
        // goes out as UNKNOWN__'s own rawValue, not the text that was received.
        writer.value(value.status.rawValue)
        writer.name("section")
        GenderAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
        writer.name("product")
        PlatformAdapter.nullable().toJson(writer, customScalarAdapters, value.product)
    }

}
