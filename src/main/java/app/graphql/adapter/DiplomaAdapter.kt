/*
 * Turns a Level of the situation constraints query into JSON and back, with a slug, a label and a
 * list of Diploma entries decoded by SpecialityNodeAdapter. All three fields are required:
 * fromJson throws NullPointerException through !! if one is absent, and the list entries may not
 * be null.
 */
package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery.Diploma
import app.community.graphql.SituationConstraintsQuery.Level
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DiplomaAdapter: Adapter<Level> {
    val RESPONSE_NAMES = listOf("slug", "label", "diplomas")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {
        var slug: String? = null
        var label: String? = null
        var diplomas: List<Diploma>? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() wrapper here, so a JSON null for diplomas or for any
                // entry is not mapped to null the way the nullable adapters elsewhere in this
                // package map it.
                2 -> diplomas = SpecialityNodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> return Level(slug!!, label!!, diplomas!!)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Level) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("diplomas")
        SpecialityNodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.diplomas)
    }

}
