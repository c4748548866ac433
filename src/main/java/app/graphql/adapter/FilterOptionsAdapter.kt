/*
 * Converts the constraints result of the situation query, made of two lists, statuses and domains.
 * Their elements go to SlugLabelLevelsAdapter and SectorAdapter respectively. Neither chain
 * applies nullable(), so the result type allows no null list and no null entry.
 */
package app.graphql.adapter

import app.community.graphql.SituationConstraintsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object FilterOptionsAdapter : Adapter<SituationConstraintsQuery.SituationConstraintsv2> {
    val RESPONSE_NAMES = listOf("statuses", "domains")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SituationConstraintsQuery.SituationConstraintsv2 {
        var _0_statuses: List<SituationConstraintsQuery.Status>? = null
        var _1_domains: List<SituationConstraintsQuery.Domain>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The plain list() chain means each element is read as a full object through
                // obj(false), one per array entry.
                0 -> _0_statuses = SlugLabelLevelsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> _1_domains = SectorAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required, so if either array is absent from the response, !! throws before
        // any object is built.
        return SituationConstraintsQuery.SituationConstraintsv2(
            statuses = _0_statuses!!,
            domains = _1_domains!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.SituationConstraintsv2) {
        writer.name("statuses")
        // Lists are written in RESPONSE_NAMES order, statuses first, using the same chains as the
        // read side.
        SlugLabelLevelsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.statuses)
        writer.name("domains")
        SectorAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.domains)
    }
}
