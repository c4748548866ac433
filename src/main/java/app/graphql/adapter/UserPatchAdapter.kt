package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.UserPatchMutation

object UserPatchAdapter : b_2<UserPatchMutation.Data> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("userPatchv2")

    override fun b(reader: f_2, customScalarAdapters: B_2): UserPatchMutation.Data {
        var userPatchv2: UserPatchMutation.UserPatchv2? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                // The UserAdapter8 wrapper chain is repeated in a(), so keep the two identical.
                0 -> userPatchv2 = d_2.b(d_2.c(UserAdapter8, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // userPatchv2 is nullable. A missing or null "userPatchv2" yields a Data holding null
        // instead of an exception.
        return UserPatchMutation.Data(
            userPatchv2 = userPatchv2
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: UserPatchMutation.Data) {
        writer.N0("userPatchv2")
        d_2.b(
            d_2.c(UserAdapter8, false)
        ).a(writer, customScalarAdapters, value.userPatchv2)
    }
}
