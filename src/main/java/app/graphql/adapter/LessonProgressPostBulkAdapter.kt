/*
 * Decodes and encodes the top-level data of SaveLessonProgressListMutation, whose only field is
 * the lessonProgressPostBulk list. Each list element is passed to LessonProgressAdapter through
 * the obj, nullable and list wrappers.
 */
package app.graphql.adapter

import app.community.graphql.SaveLessonProgressListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * A type adapter for [app.community.graphql.SaveLessonProgressListMutation.Data]
 */
object LessonProgressPostBulkAdapter : Adapter<SaveLessonProgressListMutation.Data> {
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SaveLessonProgressListMutation.Data {
        var lessonProgressPostBulk: List<SaveLessonProgressListMutation.LessonProgressPostBulk?>? = null
        // No checkNotNull follows. If the field is missing, the loop body never runs and Data
        // holds a null list.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            // For example, [{...}, null] yields a two-element list whose second entry is null,
            // while a JSON null for the whole field gives a null list.
            lessonProgressPostBulk = LessonProgressAdapter.obj().nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
        }

        return SaveLessonProgressListMutation.Data(
            lessonProgressPostBulk = lessonProgressPostBulk,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveLessonProgressListMutation.Data,
    ) {
        writer.name("lessonProgressPostBulk")
        LessonProgressAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.lessonProgressPostBulk)
    }

    val RESPONSE_FIELDS = listOf("lessonProgressPostBulk")
}
