/*
 * Converts the quiz author inside chapter content between JSON and ChapterContentQuery.QuizAuthor.
 * Two fields are required, id and verified, and two are optional, userName and avatar. fromJson
 * reads the keys in any order and checks the required ones only when it builds the result, while
 * toJson writes all four back in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.community.graphql.ChapterContentQuery
import com.apollographql.apollo3.api.StringAdapter

object UserAdapter6 : Adapter<ChapterContentQuery.QuizAuthor> {
    @JvmField
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterContentQuery.QuizAuthor {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // verified uses the non-null BooleanAdapter, unlike the nullable string fields
                // beside it.
                3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If id or verified never appeared, the matching !! throws NullPointerException, while a
        // missing userName or avatar just stays null.
        return ChapterContentQuery.QuizAuthor(
            id = id!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }

    /**
     * Keys are written without braces, so the caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterContentQuery.QuizAuthor) {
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
