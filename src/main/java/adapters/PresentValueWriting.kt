package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a present value of a non-null Optional field through the adapter of its nullable form
 * (`NullableStringAdapter.present()` and the like), as the input adapters here do.
 */
internal fun <T> Adapter<Optional.Present<T?>>.toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: Optional.Present<T>,
) = toJson(writer, customScalarAdapters, Optional.Present<T?>(value.value))
