/*
 * Reads and writes the LessonAuthor of the chapter list query from the JSON fields id, userName,
 * avatar and verified. It uses the same field shape as AuthorAdapter3 but a different result type.
 * The JSON name id is stored in authorId on read and taken from authorId on write.
 */
package app.graphql.adapter

import app.community.graphql.ChapterListQuery.LessonAuthor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter10: Adapter<LessonAuthor> {
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonAuthor {
        var authorId: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null
        while(true){
            // The index here is the position in RESPONSE_NAMES. id and verified are required, and
            // the !! in the last branch throws NullPointerException when either was never seen;
            // userName and avatar stay null if absent.
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> authorId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return LessonAuthor(authorId!!, userName, avatar, verified!!)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonAuthor) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.authorId)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("verified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }

}
