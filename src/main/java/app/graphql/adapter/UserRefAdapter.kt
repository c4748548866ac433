/*
 * Converts the Data of the pseudo query, a single optional user, and delegates that nested object
 * to ProfileRefAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.adapter.UserNameAdapter3 as ProfileRefAdapter
import app.community.graphql.PseudoQuery
import app.community.graphql.PseudoQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** @noinspection ALL*/
object UserRefAdapter : Adapter<Data> {
    val responseNames = listOf("user")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PseudoQuery.Data {
        var user: PseudoQuery.User? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(false) lets ProfileRefAdapter read inside the user object it opens, and
                // nullable() returns null for a JSON null user.
                0 -> user = ProfileRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing user key also leaves user null, so this level builds Data without any
        // required-field check.
        return Data(user)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("user")
        ProfileRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }

}
