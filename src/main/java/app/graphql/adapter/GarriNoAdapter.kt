package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.UserPatchMutation

object GarriNoAdapter : b_2<UserPatchMutation.Newsletters> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("garriNo")

    override fun b(reader: f_2, customScalarAdapters: B_2): UserPatchMutation.Newsletters {
        var garriNo: Boolean? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                // garriNo is read with d_2.j, and a() writes it with the same d_2.j.
                0 -> garriNo = d_2.j.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // garriNo is nullable, so a missing key yields Newsletters with a null value.
        return UserPatchMutation.Newsletters(
            garriNo = garriNo
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: UserPatchMutation.Newsletters) {
        writer.N0("garriNo")
        d_2.j.a(writer, customScalarAdapters, value.garriNo)
    }
}
