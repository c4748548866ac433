/*
 * Converts a Diploma of the situation constraints query, with its slug, label and specialities,
 * between JSON and the Kotlin value; DiplomaAdapter reads whole lists of these through obj(). Slug
 * and label are required through !!, while specialities may be absent or null.
 */
package app.graphql.adapter

import app.graphql.adapter.SlugLabelAdapter2 as SlugLabelAdapter
import app.community.graphql.SituationConstraintsQuery.Diploma
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SpecialityNodeAdapter: Adapter<Diploma> {
    val RESPONSE_NAMES = listOf("slug", "label", "specialities")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Diploma {
        var slug: String? = null
        var label: String? = null
        var specialities: List<Diploma.Speciality>? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable() lets the whole specialities field be null, but the list's
                // entries have no wrapper of their own. Each element must therefore be an object
                // read by SlugLabelAdapter2, used here under its alias. An empty array yields an
                // empty list rather than null.
                2 -> specialities = SlugLabelAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> return Diploma(slug!!, label!!, specialities)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Diploma) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("specialities")
        SlugLabelAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.specialities)
    }

}
