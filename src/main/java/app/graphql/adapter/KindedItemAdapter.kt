/*
 * Converts a subject facet's JSON object into FeedFilterListQuery.SubjectFacet and back. id and
 * label pass through StringAdapter. kind arrives as a raw string and is matched against ItemKind
 * rawValues, with UNKNOWN__ used for any string that matches no constant. All three fields are
 * required, and the object itself is opened and closed by the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery

object KindedItemAdapter : Adapter<FeedFilterListQuery.SubjectFacet> {


    /**
     * The list order gives the indices 0, 1 and 2 used by the when branches.
     */
    val RESPONSE_NAMES = listOf("id", "label", "kind")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedFilterListQuery.SubjectFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null

        // Reading ends when selectName gives an index outside 0..2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // raw enum string, unknown values map to UNKNOWN__
                2 -> kind = reader.nextString()!!.let {
                    // For example, a kind string equal to some constant's rawValue gives that
                    // constant, and any other string gives UNKNOWN__.
                    ItemKind.values().find { kindEnum -> kindEnum.rawValue == it } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // A missing id, label or kind throws at its !!.
        return FeedFilterListQuery.SubjectFacet(
            id = id!!,
            label = label!!,
            kind = kind!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.SubjectFacet
    ) {

        writer.name("id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("label");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.label
        );
        writer.name("kind");
        // The enum goes out as its rawValue string, the form that fromJson expects to read back.
        writer.value(value.kind.rawValue);

    }
}
