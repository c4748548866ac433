/*
 * Serializes a SituationInput into the JSON body of a GraphQL request. The year field is always
 * written. Every other field is written only when its Optional is Present, so Absent fields leave
 * no key at all, while Present(null) writes an explicit null. The writer only gets name and value
 * pairs, so the caller must begin the enclosing JSON object before toJson and end it afterwards.
 */
package adapters

import com.apollographql.apollo3.api.StringAdapter
import app.api.SituationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object CandidateInputAdapter : Adapter<SituationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.api.SituationInput {
      // Input objects are only ever sent, never parsed, so any attempt to read one fails at once
      // instead of returning a partial value.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SituationInput,
    ) {
      // year is a plain Int with no Optional wrapper, so it is required and always emitted first.
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
      // A Present check, not a null check: Present(null) still enters this branch and writes
      // "version": null, which a server can treat differently from an omitted key.
      if (value.version is Optional.Present) {
        writer.name("version")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.version)
      }
      if (value.school is Optional.Present) {
        writer.name("school")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.school)
      }
      if (value.status is Optional.Present) {
        writer.name("status")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
      }
      if (value.level is Optional.Present) {
        writer.name("level")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.level)
      }
      if (value.diploma is Optional.Present) {
        writer.name("diploma")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.diploma)
      }
      if (value.specialities is Optional.Present) {
        writer.name("specialities")
        // The nullable wrapper permits a null list, but the elements use StringAdapter, so each
        // entry must be a non-null String.
        StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.specialities)
      }
      if (value.domain is Optional.Present) {
        writer.name("domain")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.domain)
      }
      if (value.sectors is Optional.Present) {
        writer.name("sectors")
        StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sectors)
      }
      if (value.externalCandidate is Optional.Present) {
        writer.name("externalCandidate")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.externalCandidate)
      }
    }
}
