package app.graphql.adapter

import app.community.graphql.UserQuery

/**
 * Every one of the seven fields may stay null, so a response missing any of these keys still
 * yields a Situation.
 */
object SituationAdapter : N3.b_2<UserQuery.Situation> {
    val RESPONSE_NAMES = listOf("status", "level", "diploma", "specialities", "domain", "sectors", "externalCandidate")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): UserQuery.Situation {
        var _0_status: String? = null
        var _1_level: String? = null
        var _2_diploma: String? = null
        var _3_specialities: List<String?>? = null
        var _4_domain: String? = null
        var _5_sectors: List<String?>? = null
        var _6_externalCandidate: Boolean? = null
        while(true) {
            // Branch numbers are positions in RESPONSE_NAMES: reordering that list without
            // renumbering these branches would put values in the wrong fields. Any other result
            // ends the loop.
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_status = N3.d_2.g.b(reader, customScalarAdapters)
                1 -> _1_level = N3.d_2.g.b(reader, customScalarAdapters)
                2 -> _2_diploma = N3.d_2.g.b(reader, customScalarAdapters)
                // specialities and sectors use the identical chain, and the write path repeats it.
                // Change read and write together.
                3 -> _3_specialities = N3.d_2.b(N3.d_2.a(N3.d_2.g)).b(reader, customScalarAdapters)
                4 -> _4_domain = N3.d_2.g.b(reader, customScalarAdapters)
                5 -> _5_sectors = N3.d_2.b(N3.d_2.a(N3.d_2.g)).b(reader, customScalarAdapters)
                6 -> _6_externalCandidate = N3.d_2.j.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserQuery.Situation(
            status = _0_status,
            level = _1_level,
            diploma = _2_diploma,
            specialities = _3_specialities,
            domain = _4_domain,
            sectors = _5_sectors,
            externalCandidate = _6_externalCandidate
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: UserQuery.Situation
    ) {
        // Keys are written in RESPONSE_NAMES order, and each literal must match its entry in that
        // list.
        writer.N0("status")
        N3.d_2.g.a(writer, customScalarAdapters, value.status)
        writer.N0("level")
        N3.d_2.g.a(writer, customScalarAdapters, value.level)
        writer.N0("diploma")
        N3.d_2.g.a(writer, customScalarAdapters, value.diploma)
        writer.N0("specialities")
        N3.d_2.b(N3.d_2.a(N3.d_2.g)).a(writer, customScalarAdapters, value.specialities)
        writer.N0("domain")
        N3.d_2.g.a(writer, customScalarAdapters, value.domain)
        writer.N0("sectors")
        N3.d_2.b(N3.d_2.a(N3.d_2.g)).a(writer, customScalarAdapters, value.sectors)
        writer.N0("externalCandidate")
        N3.d_2.j.a(writer, customScalarAdapters, value.externalCandidate)
    }
}
