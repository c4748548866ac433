package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.GutenbergPaginationInput

/**
 * Both keys are optional, so an input with neither value Present writes no keys at all.
 */
object PaginationInputAdapter : Adapter<GutenbergPaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GutenbergPaginationInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GutenbergPaginationInput,
  ) {
    val `$page` = `value`.page
    if (`$page` is Optional.Present) {
      writer.name("page")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$page`)
    }
    val `$perPage` = `value`.perPage
    if (`$perPage` is Optional.Present) {
      // The wire key is snake_case per_page while the property is perPage; keep the key when
      // renaming the property.
      writer.name("per_page")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$perPage`)
    }
  }
}
