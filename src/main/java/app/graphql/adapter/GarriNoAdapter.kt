package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.community.graphql.UserPatchMutation

object GarriNoAdapter : b_2<UserPatchMutation.Newsletters> {
    @JvmField
    val RESPONSE_NAMES = listOf("garriNo")

    override fun fromJson(reader: f_2, customScalarAdapters: B_2): UserPatchMutation.Newsletters {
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

    override fun toJson(writer: g_2, customScalarAdapters: B_2, value: UserPatchMutation.Newsletters) {
        writer.name("garriNo")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.garriNo)
    }
}
