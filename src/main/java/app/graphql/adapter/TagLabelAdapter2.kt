/*
 * Maps a SubjectFacet to and from a JSON object with a single required label string.
 * PostFieldsAdapter applies it to each entry of subjectFacets.
 */
package app.graphql.adapter

import app.community.graphql.PostQuery.SubjectFacet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagLabelAdapter2 : Adapter<SubjectFacet> {
    val RESPONSE_NAMES = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectFacet {
        var label: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A facet object without label leaves the local null, and the !! throws
        // NullPointerException instead of producing a SubjectFacet with no label.
        return SubjectFacet(
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubjectFacet) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
