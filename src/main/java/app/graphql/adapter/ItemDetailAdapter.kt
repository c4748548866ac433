package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import N3.e_2
import Q3.f_2
import Q3.g_2
import app.api.ItemKind
import app.api.ItemType
import app.community.graphql.FeedFilterListQuery

object ItemDetailAdapter : b_2<FeedFilterListQuery.TypeFacet> {
    /**
     * type sits at index 2 and kind at index 3. The when branches and the writer both follow this
     * order.
     */
    val RESPONSE_NAMES = listOf("id", "label", "type", "kind")

    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): FeedFilterListQuery.TypeFacet {
        var id: String? = null
        var label: String? = null
        var type: ItemType? = null
        var kind: ItemKind? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> label = d_2.a.b(reader, customScalarAdapters)
                // raw enum strings, unknown values map to UNKNOWN__
                2 -> type = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters").let { raw ->
                    ItemType.values().find { it.rawValue == raw } ?: ItemType.UNKNOWN__
                }
                // kind uses the same fallback as type, so both are non-null whenever their keys
                // were read.
                3 -> kind = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
                    ItemKind.values().find { kindEnum -> kindEnum.rawValue == it } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // The constructor arguments are named, so listing kind before type is harmless. If any of
        // the four fields is missing, this throws NullPointerException.
        return FeedFilterListQuery.TypeFacet(
            id = id!!,
            label = label!!,
            kind = kind!!,
            type = type!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: FeedFilterListQuery.TypeFacet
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
        writer.N0("type");
        // Both enums are written from rawValue, so UNKNOWN__ fallbacks do not restore the server's
        // original strings.
        writer.E(value.type.rawValue);
        writer.N0("kind");
        writer.E(value.kind.rawValue);

    }
}
