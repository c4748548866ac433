/*
 * Reads and writes the top-level data of the user-first-name query. The single user key goes to
 * UserNameAdapter, wrapped with obj(false) for the object braces and with nullable() so that a
 * JSON null gives a null user.
 */
package app.graphql.adapter

import app.community.graphql.UserFirstNameQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserWrapperAdapter : Adapter<UserFirstNameQuery.Data> {
    val RESPONSE_NAMES = listOf("user")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserFirstNameQuery.Data {
        var user: UserFirstNameQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = UserNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // user is not forced to be non-null, so a reply without the key returns Data with user set
        // to null rather than throwing.
        return UserFirstNameQuery.Data(user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFirstNameQuery.Data
    ) {
        writer.name("user")
        UserNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
