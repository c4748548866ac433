/*
 * Reads and writes RegisterServiceConnexionQuery.Data, whose only field, "user", is an optional
 * object decoded by EmailAdapter.
 */
package app.graphql.adapter

import app.community.graphql.RegisterServiceConnexionQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object UserResponseAdapter: Adapter<RegisterServiceConnexionQuery.Data> {
    
    val responseNames: List<String> = listOf("user")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterServiceConnexionQuery.Data {
        var user: RegisterServiceConnexionQuery.User? = null
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() lets "user": null through, and a missing "user" also leaves the local
                // as null, so in both cases Data is built with user = null rather than failing.
                0 -> user = EmailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as RegisterServiceConnexionQuery.User?
                else -> break
            }
        }
        // user is passed without !!, so unlike the required fields in the other adapters, an
        // absent user does not make this method throw.
        return RegisterServiceConnexionQuery.Data(
            user = user
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterServiceConnexionQuery.Data
    ) {
        writer.name("user")
        // A null user is written as "user": null, and a present one as a nested object through
        // obj(false).
        EmailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                 value.user)
    }
    
}
