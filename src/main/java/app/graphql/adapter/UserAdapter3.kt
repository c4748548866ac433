/*
 * Reads and writes a feed post's author as a JSON object with a required "id" and optional
 * "userName" and "avatar" strings. Unlike the other adapters here, it uses the key "id" rather
 * than "_id".
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery.Author
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

internal object UserAdapter3 : Adapter<Author> {
    /**
     * Index 0 is id, 1 is userName and 2 is avatar, matching the branches of the when below.
     */
    val FIELDS = listOf("id", "userName", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null

        // z0 gives the index of the next known field name; any other result ends the object
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // userName and avatar are passed by position, so they must stay the second and third
        // parameters of Author; a missing "id" throws at the !!.
        return Author(id = id!!, userName, avatar)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Author,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)

        writer.name("avatar")
        // A null avatar is written as an explicit JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
}
