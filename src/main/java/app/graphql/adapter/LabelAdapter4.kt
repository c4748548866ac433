package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery

/**
 * slug and label are both required. If either is missing, the !! below throws
 * NullPointerException, so a partial Sector is never returned.
 */
object LabelAdapter4 : N3.b_2<SituationConstraintsQuery.Sector> {
    val RESPONSE_NAMES = listOf("slug", "label")
    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): SituationConstraintsQuery.Sector {
        var _0_slug: String? = null
        var _1_label: String? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                // Both fields go through N3.d_2.a, the same chain the write path uses. Keep the
                // two sides matched.
                0 -> _0_slug = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> _1_label = N3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return SituationConstraintsQuery.Sector(
            slug = _0_slug!!,
            label = _1_label!!
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: SituationConstraintsQuery.Sector) {
        writer.N0("slug")
        N3.d_2.a.a(writer, customScalarAdapters, value.slug)
        writer.N0("label")
        N3.d_2.a.a(writer, customScalarAdapters, value.label)
    }
}
