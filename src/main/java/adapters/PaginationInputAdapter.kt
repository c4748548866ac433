/*
 * Writes the pagination input as request JSON fields and throws if asked to parse one. page and
 * perPage are each written only when Present, so with both Absent no keys are written at all.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.GutenbergPaginationInput

object PaginationInputAdapter : Adapter<GutenbergPaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GutenbergPaginationInput {
    // This type is input-only and is never decoded from a response.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GutenbergPaginationInput,
  ) {
    val `$page` = `value`.page
    if (`$page` is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$page`)
    }
    val `$perPage` = `value`.perPage
    if (`$perPage` is Optional.Present) {
      // perPage goes out under the snake_case key per_page: Present(20) writes "per_page": 20, and
      // Present(null) writes null.
      writer.name("per_page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$perPage`)
    }
  }
}
