/*
 * Maps an author object to MidaVoQuery.Author and back, and CommentAdapter uses it for the author
 * field. Only id is required. userName and avatar go through NullableStringAdapter, so null or
 * absent values stay null. Reading accepts the fields in any order, and writing emits id, userName
 * and avatar in that order. CommentAdapter's obj(false) wrapper opens and closes the object around
 * both methods.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.StringAdapter

object UserAdapter2 : Adapter<MidaVoQuery.Author> {

    /**
     * Each name's index is what selectName returns for the when branches.
     */
    val RESPONSE_NAMES = listOf("id", "userName", "avatar")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MidaVoQuery.Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        // The loop ends on any selectName result other than 0, 1 or 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing id throws at the !!, while missing userName or avatar give null.
        return MidaVoQuery.Author(
            id = id!!,
            userName = userName,
            avatar = avatar
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MidaVoQuery.Author
    ) {
        writer.name("id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("userName");
        // Null strings are written as explicit JSON nulls, so all three names always appear.
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.userName
        );
        writer.name("avatar");
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.avatar
        );

    }
}
