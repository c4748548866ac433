/*
 * Converts the user object of the user-first-name query, which holds only an optional firstName.
 * fromJson reads that key by its index and toJson writes it back. UserWrapperAdapter calls this
 * adapter for its nested user field.
 */
package app.graphql.adapter

import app.community.graphql.UserFirstNameQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object UserNameAdapter : Adapter<UserFirstNameQuery.User> {
    val RESPONSE_NAMES = listOf("firstName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFirstNameQuery.User {
        var firstName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // firstName goes through the nullable string adapter, so a JSON null and a missing
                // key both leave it null.
                0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserFirstNameQuery.User(
            firstName = firstName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFirstNameQuery.User) {
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }
}
