package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import N3.e_2
import Q3.f_2
import Q3.g_2
import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery

object LabeledItemAdapter : b_2<FeedFilterListQuery.SectorFacet> {

    /**
     * A name's index in this list is its branch number in b, so reordering the names means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES = listOf("id", "label", "kind")


    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): FeedFilterListQuery.SectorFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> label = d_2.a.b(reader, customScalarAdapters)
                // raw enum string, unknown values map to UNKNOWN__
                2 -> kind = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters").let { raw ->
                    ItemKind.values().find { it.rawValue == raw } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // id, label and kind are all required. A missing one throws NullPointerException here.
        return FeedFilterListQuery.SectorFacet(
            id = id!!,
            label = label!!,
            kind = kind!!
        )
    }


    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: FeedFilterListQuery.SectorFacet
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
        // An unmatched kind was stored as UNKNOWN__, so the server's original string is lost and
        // UNKNOWN__'s rawValue is written instead.
        writer.E(value.kind.rawValue)

    }
}
