/*
 * Maps a SectorFacet to and from a JSON object that holds one required label string.
 * PostFieldsAdapter applies it to each element of the sectorFacets list.
 */
package app.graphql.adapter

import app.community.graphql.PostQuery.SectorFacet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter3: Adapter<SectorFacet> {
    val RESPONSE_NAMES = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectorFacet {
        var label: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A facet object without label leaves the local null, and the !! then throws
        // NullPointerException, so no SectorFacet is built without a label.
        return SectorFacet(
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectorFacet) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
