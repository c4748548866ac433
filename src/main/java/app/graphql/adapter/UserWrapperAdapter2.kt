/*
 * Converts the user query's UserData, which wraps one optional User, and passes that nested object
 * to LinkAdapter for both writing and reading.
 */
package app.graphql.adapter

import app.graphql.adapter.UserProfileAdapter as LinkAdapter
import app.community.graphql.UserQuery.User
import app.community.graphql.UserQuery.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UserWrapperAdapter2 : Adapter<UserData> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserData) {
        writer.name("user")
        // nullable() writes JSON null when there is no user, so the user key is emitted either
        // way.
        LinkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserData {
        var user: User? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // If the key repeats, each occurrence is parsed and the last one is kept.
                0 -> user = LinkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so a response with no user key yields UserData(null).
        return UserData(user)
    }

    val responseNames = listOf("user")
}
