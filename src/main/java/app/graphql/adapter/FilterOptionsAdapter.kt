package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery

/**
 * statuses and domains are both required. A response missing either key throws
 * NullPointerException in the constructor call below.
 */
object FilterOptionsAdapter : N3.b_2<SituationConstraintsQuery.SituationConstraintsv2> {
    val RESPONSE_NAMES = listOf("statuses", "domains")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): SituationConstraintsQuery.SituationConstraintsv2 {
        var _0_statuses: List<SituationConstraintsQuery.Sector>? = null
        var _1_domains: List<SituationConstraintsQuery.Sector>? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                // Both lists hold non-null Sector elements but use different adapters:
                // SlugLabelLevelsAdapter for statuses and SectorAdapter for domains. Keep each
                // pairing identical on the write path.
                0 -> _0_statuses = N3.d_2.a(N3.d_2.c(SlugLabelLevelsAdapter, false)).b(reader, customScalarAdapters)
                1 -> _1_domains = N3.d_2.a(N3.d_2.c(SectorAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return SituationConstraintsQuery.SituationConstraintsv2(
            statuses = _0_statuses!!,
            domains = _1_domains!!
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: SituationConstraintsQuery.SituationConstraintsv2) {
        writer.N0("statuses")
        N3.d_2.a(N3.d_2.c(SlugLabelLevelsAdapter, false)).a(writer, customScalarAdapters, value.statuses)
        writer.N0("domains")
        N3.d_2.a(N3.d_2.c(SectorAdapter, false)).a(writer, customScalarAdapters, value.domains)
    }
}
