/*
 * Maps the User of the pseudo query to and from JSON with its single optional userName field.
 */
package app.graphql.adapter

import app.community.graphql.PseudoQuery.User
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNameAdapter3: Adapter<User> {
    val RESPONSE_NAMES = listOf("userName")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var userName: String? = null
        while(true){
            // Ends on the first result other than 0. If userName never appears, or is null, the
            // User is built with a null userName rather than failing.
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return User(userName)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    }

}
