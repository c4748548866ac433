/*
 * Reads and writes the author object of a PostResponseListQuery response with Apollo's JSON reader
 * and writer, field by field in any order, and leaves the object's braces to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.PostResponseListQuery

/**
 * The author of a response in PostResponseListQuery: `author { id userName avatar }`. Only id is required.
 */
object UserAdapter5 : Adapter<PostResponseListQuery.Author> {
    /**
     * The indexes of this list are the when branch numbers below, so its order must stay in step
     * with them.
     */
    val RESPONSE_NAMES = listOf("id", "userName", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostResponseListQuery.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        // Example: {"id": "u1", "avatar": null} ends with userName and avatar null and gives an
        // Author with id u1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An author without id throws NullPointerException here, while a null userName or avatar
        // passes through.
        return PostResponseListQuery.Author(id = id!!, userName = userName, avatar = avatar)
    }

    /**
     * All three names are written, and the null ones are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostResponseListQuery.Author) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
}
