/*
 * Converts one item of the PagedData response between JSON and PagedData.Item. fromJson walks the
 * fields of an object that is already open and keeps each recognised value in a local. It then
 * builds the Item and insists on id, status and created_at. toJson writes the same nine names in a
 * fixed order and does not open or close the object itself; the obj() wrapper does that for
 * callers. Nested values go through the Gender, Level and Platform enum adapters and, for quiz,
 * through ScoreAdapter.
 */
package app.graphql.adapter

import adapters.GenderAdapter
import adapters.LevelAdapter
import adapters.PlatformAdapter
import app.api.Gender
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.community.graphql.PagedData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentItemAdapter : Adapter<PagedData.Item> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson rely on those positions. Adding or moving a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "gutenberg_uuid",
        "section",
        "type",
        "score",
        "status",
        "created_at",
        "product",
        "quiz"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PagedData.Item {
        var id: Int? = null
        var gutenberg_uuid: String? = null
        var section: Gender? = null
        var type: Level? = null
        var score: Int? = null
        var status: ProgressState?=null
        var created_at: String? = null
        var product: Platform? = null
        var quiz: PagedData.Quiz? = null

        // Fields may arrive in any order. The loop ends on the first selectName result outside
        // 0..8, which is how the reader reports the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> gutenberg_uuid = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                2 -> section = GenderAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> type = LevelAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // raw values that match no known state fall back to UNKNOWN__
                5 -> status = reader.nextString()!!.let { rawValue -> ProgressState.values().find { it.rawValue == rawValue } ?: ProgressState.UNKNOWN__ }
                6 -> created_at = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> product = PlatformAdapter.nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                8 -> quiz = ScoreAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // A missing id, status or created_at throws NullPointerException at these !! checks. For
        // example, {"id": 3, "status": "foo", "created_at": "t"} yields an Item with id 3, status
        // UNKNOWN__ when no entry has rawValue "foo", and null for the six optional fields.
        return PagedData.Item(
            id = id!!,
            gutenbergUuid = gutenberg_uuid,
            section = section,
            type = type,
            score = score,
            status = status!!,
            createdAt = created_at!!,
            product = product,
            quiz = quiz
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PagedData.Item
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("gutenberg_uuid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenbergUuid)
        writer.name("section")
        GenderAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
        writer.name("type")
        LevelAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("score")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("status")
        // status is written as its rawValue string, mirroring the manual lookup in fromJson, so a
        // value that matched a known entry goes back out as the same string.
        writer.value(value.status.rawValue)
        writer.name("created_at")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("product")
        PlatformAdapter.nullable().toJson(writer, customScalarAdapters, value.product)
        writer.name("quiz")
        ScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }
}
