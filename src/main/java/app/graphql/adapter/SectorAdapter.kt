/*
 * Maps a Domain of the situation constraints query, made of a slug, a label and a list of sectors,
 * to and from JSON. The sector entries are handled by LabelAdapter4, imported here under the alias
 * LabelAdapter. slug, label and sectors are all required, so fromJson throws NullPointerException
 * if any of them never appears.
 */
package app.graphql.adapter

import app.graphql.adapter.LabelAdapter4 as LabelAdapter
import app.community.graphql.SituationConstraintsQuery.Domain
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SectorAdapter: Adapter<Domain> {
    val RESPONSE_NAMES = listOf("slug", "label", "sectors")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Domain {
        var slug: String? = null
        var label: String? = null
        var sectors: List<Domain.Sector>? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list and its entries carry no nullable() wrapper, so each element must be an
                // object that LabelAdapter can read. A duplicate sectors key replaces the earlier
                // list.
                2 -> sectors = LabelAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> return Domain(slug!!, label!!, sectors!!)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Domain) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("sectors")
        LabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.sectors)
    }

}
