/*
 * Maps a slug and label pair of the situation query to SituationConstraintsQuery.Sector and back.
 * Both fields are plain required strings.
 */
package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object LabelAdapter4 : Adapter<SituationConstraintsQuery.Sector> {
    val RESPONSE_NAMES = listOf("slug", "label")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SituationConstraintsQuery.Sector {
        var _0_slug: String? = null
        var _1_label: String? = null
        // The loop stops at the first selectName result other than 0 or 1. A repeated slug or
        // label key keeps the last value read.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing slug or label leaves its slot null, and !! then throws a NullPointerException
        // instead of building a partial Sector.
        return SituationConstraintsQuery.Sector(
            slug = _0_slug!!,
            label = _1_label!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Sector) {
        // Keys are always written as slug then label, whatever order they arrived in.
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
