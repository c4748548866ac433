package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.UserPatchMutation

object GarriNoAdapter : Adapter<UserPatchMutation.Newsletters> {
    @JvmField
    val RESPONSE_NAMES = listOf("garriNo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.Newsletters {
        var garriNo: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // garriNo is read with d_2.j, and a() writes it with the same d_2.j.
                0 -> garriNo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // garriNo is nullable, so a missing key yields Newsletters with a null value.
        return UserPatchMutation.Newsletters(
            garriNo = garriNo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchMutation.Newsletters) {
        writer.name("garriNo")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.garriNo)
    }
}
