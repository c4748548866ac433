package app.graphql.adapter

import app.community.graphql.UserPatchMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

// UserPatchMutation's own copy of the UserQuery adapter of the same shape (the mutation answers with
// the same user fields).
/**
 * Every one of the seven fields may stay null, so a response missing any of these keys still
 * yields a Situation.
 */
object UserPatchSituationAdapter : Adapter<UserPatchMutation.Situation> {
    val RESPONSE_NAMES = listOf("status", "level", "diploma", "specialities", "domain", "sectors", "externalCandidate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserPatchMutation.Situation {
        var _0_status: String? = null
        var _1_level: String? = null
        var _2_diploma: String? = null
        var _3_specialities: List<String>? = null
        var _4_domain: String? = null
        var _5_sectors: List<String>? = null
        var _6_externalCandidate: Boolean? = null
        while(true) {
            // Branch numbers are positions in RESPONSE_NAMES: reordering that list without
            // renumbering these branches would put values in the wrong fields. Any other result
            // ends the loop.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_level = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _2_diploma = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // specialities and sectors use the identical chain, and the write path repeats it.
                // Change read and write together.
                3 -> _3_specialities = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> _4_domain = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _5_sectors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                6 -> _6_externalCandidate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPatchMutation.Situation(
            status = _0_status,
            level = _1_level,
            diploma = _2_diploma,
            specialities = _3_specialities,
            domain = _4_domain,
            sectors = _5_sectors,
            externalCandidate = _6_externalCandidate
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPatchMutation.Situation
    ) {
        // Keys are written in RESPONSE_NAMES order, and each literal must match its entry in that
        // list.
        writer.name("status")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("level")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("diploma")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.diploma)
        writer.name("specialities")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.specialities)
        writer.name("domain")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.domain)
        writer.name("sectors")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectors)
        writer.name("externalCandidate")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.externalCandidate)
    }
}
