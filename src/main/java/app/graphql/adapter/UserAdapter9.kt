/*
 * Converts the quiz author of the chapter list query between JSON and QuizAuthor. toJson emits id,
 * userName, avatar and verified in list order. fromJson gathers them in any order and checks the
 * required ones at the end.
 */
package app.graphql.adapter

import app.community.graphql.ChapterListQuery.QuizAuthor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

/** @noinspection ALL */
object UserAdapter9 : Adapter<QuizAuthor> {
    /**
     * Positions 0 to 3 are the codes that the when in fromJson switches on.
     */
    val responseNames: List<String> = listOf("id", "userName", "avatar", "verified")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizAuthor) {
        writer.name("id")
        // The key is id, while the object's property is authorId.
        StringAdapter.toJson(writer, customScalarAdapters, value.authorId)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("verified")
        // BooleanAdapter takes no null, which matches verified being required when reading.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): QuizAuthor {
        var authorId: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> authorId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and verified are required and throw through !! when absent, while userName and avatar
        // may be null. For instance, {"id":"u1","verified":false} gives QuizAuthor("u1", null,
        // null, false).
        return QuizAuthor(
            id = authorId!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }
}
