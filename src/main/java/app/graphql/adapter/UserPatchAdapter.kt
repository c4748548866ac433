/*
 * Reads and writes the top-level data of the user patch mutation, whose only field, userPatchv2,
 * is a nullable object decoded by UserAdapter8.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.community.graphql.UserPatchMutation

object UserPatchAdapter : Adapter<UserPatchMutation.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("userPatchv2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.Data {
        var userPatchv2: UserPatchMutation.UserPatchv2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null through as null, and a missing key leaves the
                // variable at its starting null, so Data can hold a null userPatchv2 either way.
                0 -> userPatchv2 = UserAdapter8.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPatchMutation.Data(
            userPatchv2 = userPatchv2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchMutation.Data) {
        writer.name("userPatchv2")
        // A null userPatchv2 is written as an explicit JSON null, so the key is still present.
        UserAdapter8.obj(false).nullable().toJson(writer, customScalarAdapters, value.userPatchv2)
    }
}
