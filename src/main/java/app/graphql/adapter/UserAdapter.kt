/*
 * Converts CreateResponseMutation.Author, which has a required id and optional userName and
 * avatar, all strings. fromJson collects the fields in any order and builds the Author. toJson
 * writes all three names and emits JSON null for absent optional values.
 */
package app.graphql.adapter

import app.community.graphql.CreateResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Adapter<CreateResponseMutation.Author> {

    /**
     * Positions here are the branch numbers in fromJson: 0 is id, 1 is userName and 2 is avatar.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "userName",
        "avatar"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateResponseMutation.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is checked with !!, so {"id": "u1"} gives Author("u1", null, null), while an
        // object lacking id throws NullPointerException.
        return CreateResponseMutation.Author(
            id = id!!,
            userName = userName,
            avatar = avatar
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateResponseMutation.Author
    ) {
        writer.name("id")
        // id goes through StringAdapter rather than the nullable one, matching its non-null type
        // in Author.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
}
