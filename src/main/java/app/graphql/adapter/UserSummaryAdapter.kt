/*
 * Maps a lesson's author in the lesson list query to and from LessonListQuery.Author. id and
 * verified are required, while userName and avatar may be null. Keys are gathered in any order,
 * and the required ones are enforced only when the Author is constructed.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.community.graphql.LessonListQuery
import com.apollographql.apollo3.api.StringAdapter

object UserSummaryAdapter : Adapter<LessonListQuery.Author> {
    @JvmField
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonListQuery.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id goes through StringAdapter because it is required, while userName and avatar
                // go through NullableStringAdapter.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"id":"a","verified":true} builds an Author with null userName and avatar,
        // and dropping verified makes verified!! throw NullPointerException.
        return LessonListQuery.Author(
            id = id!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }

    /**
     * Every key is written, null ones included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonListQuery.Author) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("verified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }
}
