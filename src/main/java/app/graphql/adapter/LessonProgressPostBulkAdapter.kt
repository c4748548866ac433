package app.graphql.adapter

import app.community.graphql.SaveLessonProgressListMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * A type adapter for [app.community.graphql.SaveLessonProgressListMutation.LessonProgressData]
 */
object LessonProgressPostBulkAdapter : Adapter<SaveLessonProgressListMutation.LessonProgressData> {
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): SaveLessonProgressListMutation.LessonProgressData {
        var lessonProgressPostBulk: List<SaveLessonProgressListMutation.LessonProgressPostBulk?>? = null
        // Reads only the lessonProgressPostBulk key and stops at the first other result.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            lessonProgressPostBulk = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LessonProgressAdapter))))
                .fromJson(reader, customScalarAdapters)
        }

        // There is no checkNotNull, so a missing or null key yields a null list. Entries inside
        // the list may also be null.
        return SaveLessonProgressListMutation.LessonProgressData(
            lessonProgressPostBulk = lessonProgressPostBulk,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveLessonProgressListMutation.LessonProgressData,
    ) {
        writer.name("lessonProgressPostBulk")
        // This mirrors the adapter chain in fromJson, so a written list reads back with the same
        // nullability.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LessonProgressAdapter))))
            .toJson(writer, customScalarAdapters, value.lessonProgressPostBulk)
    }

    val RESPONSE_FIELDS = listOf("lessonProgressPostBulk")
}
