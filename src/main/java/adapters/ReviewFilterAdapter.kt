/*
 * Writes the two optional filters of a TrainingPapersFromCategoryV2SearchInput, isOfficial and
 * status, for an outgoing request. Each filter is sent only when it is Optional.Present, so an
 * input with neither set produces no fields. fromJson always throws because the type is never
 * parsed.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.TrainingPapersFromCategoryV2SearchInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ReviewFilterAdapter : Adapter<TrainingPapersFromCategoryV2SearchInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersFromCategoryV2SearchInput {
    throw IllegalStateException("Input type used in output position")
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrainingPapersFromCategoryV2SearchInput
  ) {
    val isOfficial = value.isOfficial
    // A field that is not an Optional.c_2 is skipped, so its key never appears in the output.
    if(isOfficial is Optional.Present) {
      writer.name("isOfficial")
      // Present(true) writes "isOfficial":true, and Present(null) writes "isOfficial":null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isOfficial)
    }

    val status = value.status
    if(status is Optional.Present) {
      writer.name("status")
      // nullable() handles Present(null), and StatusAdapter writes a non-null Status as its
      // rawValue. So with isOfficial unset and status set, only the "status" key appears.
      StatusAdapter.nullable().present().toJson(writer, customScalarAdapters, status)
    }
  }
}
