package adapters

import N3.B_2
import N3.X_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.TrainingPapersFromCategoryV2SearchInput

object ReviewFilterAdapter : b_2<TrainingPapersFromCategoryV2SearchInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): TrainingPapersFromCategoryV2SearchInput {
    // Only serialization is supported, so reading this type back always throws.
    throw IllegalStateException("Input type used in output position")
  }
  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: TrainingPapersFromCategoryV2SearchInput
  ) {
    val isOfficial = value.isOfficial
    // A field that is not an X_2.c_2 is skipped, so its key never appears in the output.
    if(isOfficial is X_2.c_2) {
      writer.N0("isOfficial")
      d_2.d(d_2.j).a(writer, customScalarAdapters, isOfficial)
    }

    val status = value.status
    if(status is X_2.c_2) {
      writer.N0("status")
      d_2.d(d_2.b(StatusAdapter)).a(writer, customScalarAdapters, status)
    }
  }
}
