package app.graphql.adapter

import app.community.graphql.UserQuery.User
import app.community.graphql.UserQuery.UserData
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

object UserWrapperAdapter2 : Adapter<UserData> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserData) {
        writer.name("user")
        Adapters.nullable(Adapters.typed(LinkAdapter, false)).toJson(writer, customScalarAdapters, value.user)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserData {
        var user: User? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // The same adapter chain as toJson, so a nested user object is parsed by
                // LinkAdapter and a null stays null.
                0 -> user = Adapters.nullable(Adapters.typed(LinkAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // user is optional: if the key never arrives the result still builds, with null.
        return UserData(user)
    }

    val responseNames = listOf("user")
}
