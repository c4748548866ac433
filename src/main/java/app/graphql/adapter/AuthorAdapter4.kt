/*
 * Converts one lesson-query author between JSON and LessonQuery.Author. fromJson fills four local
 * slots in whatever order the keys arrive and builds the author once no known name is left. toJson
 * writes the same keys back in a fixed order, and a caller wraps it with obj to handle the braces.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object AuthorAdapter4 : Adapter<LessonQuery.Author> {
    /**
     * Each name's position in this list is the case number selectName returns, so the order must
     * match the when branches below.
     */
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LessonQuery.Author {
        var _0_id: String? = null
        var _1_userName: String? = null
        var _2_avatar: String? = null
        var _3_verified: Boolean? = null
        // Each branch fills one slot, and a repeated key overwrites the earlier value. Any other
        // selectName result ends the loop.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _2_avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _3_verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and verified are required, so if either key never appeared, !! throws a
        // NullPointerException here. A missing userName or avatar simply stays null.
        return LessonQuery.Author(
            id = _0_id!!,
            userName = _1_userName,
            avatar = _2_avatar,
            verified = _3_verified!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonQuery.Author) {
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
