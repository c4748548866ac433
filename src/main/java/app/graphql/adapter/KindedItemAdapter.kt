package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import N3.e_2
import Q3.f_2
import Q3.g_2
import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery

object KindedItemAdapter : b_2<FeedFilterListQuery.SubjectFacet> {


    /**
     * Positions map to the when branches: 0 is id, 1 is label, 2 is kind.
     */
    val RESPONSE_NAMES = listOf("id", "label", "kind")

    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): FeedFilterListQuery.SubjectFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> label = d_2.a.b(reader, customScalarAdapters)
                // raw enum string, unknown values map to UNKNOWN__
                2 -> kind = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
                    // find scans every ItemKind for each value. A string that matches no rawValue
                    // yields UNKNOWN__, so kind is never null once its key is read.
                    ItemKind.values().find { kindEnum -> kindEnum.rawValue == it } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // All three fields are required. A missing key throws NullPointerException.
        return FeedFilterListQuery.SubjectFacet(
            id = id!!,
            label = label!!,
            kind = kind!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: FeedFilterListQuery.SubjectFacet
    ) {

        writer.N0("id");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.N0("label");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.label
        );
        writer.N0("kind");
        // kind is written from rawValue, so an UNKNOWN__ fallback does not reproduce the server's
        // original string.
        writer.E(value.kind.rawValue);

    }
}
