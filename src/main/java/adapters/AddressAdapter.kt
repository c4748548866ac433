/*
 * Serializes an AddressInput into JSON name/value pairs for an outgoing request and never reads
 * one back. toJson checks each of the eight string fields in a fixed order and writes a key only
 * for fields that are Optional.Present, so the keys always come out in the order of the checks. It
 * writes no braces of its own. Callers such as BillingAddressAdapter and UserInputAdapter reach it
 * through obj(false), which wraps these pairs in a JSON object.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.AddressInput
import com.apollographql.apollo3.api.present

object AddressAdapter : Adapter<AddressInput> {
  /**
   * Always throws, because this input type is only ever written and never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddressInput,
  ) {

    val streetNumber = value.streetNumber
    // Every field here is optional, and a value that is not an Optional.c_2 leaves its key out
    // entirely.
    if (streetNumber is Optional.Present) {
      writer.name("streetNumber")
      // present() unwraps the Optional.Present and passes its value to NullableStringAdapter. So
      // Present(null) writes an explicit null, while an unset field writes nothing. For example,
      // with only city = Present("Lyon") set, the whole output is "city":"Lyon".
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, streetNumber)
    }
    val streetName = value.streetName
    if (streetName is Optional.Present) {
      writer.name("streetName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, streetName)
    }
    val city = value.city
    if (city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, city)
    }
    val state = value.state
    if (state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, state)
    }
    val postalCode = value.postalCode
    if (postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,postalCode)
    }
    val country = value.country
    if (country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,country)
    }
    val countryCode = value.countryCode
    if (countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,countryCode)
    }
    val shippingInstructions = value.shippingInstructions
    if (shippingInstructions is Optional.Present) {
      writer.name("shippingInstructions")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,shippingInstructions)
    }
  }



}
