/*
 * Converts one lesson of the chapter list query, the element type CourseAdapter2 reads for its
 * lessons list. Strings use StringAdapter, and status and accessType go through the imported
 * StatusAdapter and CategoryAdapter wrapped in nullable(). The author object goes to
 * UserAdapter10. fromJson gathers all six fields before building the lesson, and toJson writes
 * them back in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonAdapter3 : Adapter<ChapterListQuery.Lesson> {
    /**
     * Each name's position here is its case number in the when below, so inserting a name shifts
     * every later index.
     */
    val RESPONSE_NAMES = listOf("_id", "status", "title", "accessType", "html", "author")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChapterListQuery.Lesson {
        var _0_id: String? = null
        var _1_status: Status? = null
        var _2_title: String? = null
        var _3_accessType: AccessType? = null
        var _4_html: String? = null
        var _5_author: ChapterListQuery.LessonAuthor? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> _2_title = StringAdapter.fromJson(reader, customScalarAdapters)
                // CategoryAdapter supplies the AccessType value here, and nullable() lets a JSON
                // null produce a null accessType.
                3 -> _3_accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> _4_html = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _5_author = UserAdapter10.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // _id, title and html are required and throw through !! if absent. status, accessType and
        // author fall back to null.
        return ChapterListQuery.Lesson(
            _id = _0_id!!,
            status = _1_status,
            title = _2_title!!,
            accessType = _3_accessType,
            html = _4_html!!,
            author = _5_author
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChapterListQuery.Lesson) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("status")
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        // This must use the same adapter as the read side so that an accessType written here can
        // be read back.
        CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("html")
        StringAdapter.toJson(writer, customScalarAdapters, value.html)
        writer.name("author")
        UserAdapter10.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
    }
}
