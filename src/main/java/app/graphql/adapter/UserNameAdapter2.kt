/*
 * Converts the result of the set-pseudo mutation, a UserPatchv2 holding only a nullable userName,
 * between JSON and object.
 */
package app.graphql.adapter

import app.community.graphql.SetPseudoMutation.UserPatchv2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/** @noinspection ALL */
object UserNameAdapter2 : Adapter<UserPatchv2> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchv2) {
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserPatchv2 {
        // Stays null if the response omits userName or sends null, so the object cannot tell those
        // two cases apart.
        var userName: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPatchv2(userName)
    }

    /**
     * The single entry makes selectName return 0 for userName, and any other result ends the loop
     * through the else branch.
     */
    val responseNames = listOf("userName")
}
