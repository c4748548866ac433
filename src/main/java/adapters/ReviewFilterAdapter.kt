package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Optional as X_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.TrainingPapersFromCategoryV2SearchInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ReviewFilterAdapter : b_2<TrainingPapersFromCategoryV2SearchInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): TrainingPapersFromCategoryV2SearchInput {
    // Only serialization is supported, so reading this type back always throws.
    throw IllegalStateException("Input type used in output position")
  }
  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: TrainingPapersFromCategoryV2SearchInput
  ) {
    val isOfficial = value.isOfficial
    // A field that is not an X_2.c_2 is skipped, so its key never appears in the output.
    if(isOfficial is X_2.Present) {
      writer.name("isOfficial")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isOfficial)
    }

    val status = value.status
    if(status is X_2.Present) {
      writer.name("status")
      StatusAdapter.nullable().present().toJson(writer, customScalarAdapters, status)
    }
  }
}
