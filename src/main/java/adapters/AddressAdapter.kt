package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Optional as X_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.AddressInput
import com.apollographql.apollo3.api.present

object AddressAdapter : b_2<AddressInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): AddressInput {
    // Address input is write-only, so decoding it always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: AddressInput,
  ) {

    val streetNumber = value.streetNumber
    // Every field here is optional, and a value that is not an X_2.c_2 leaves its key out
    // entirely.
    if (streetNumber is X_2.Present) {
      writer.name("streetNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, streetNumber)
    }
    val streetName = value.streetName
    if (streetName is X_2.Present) {
      writer.name("streetName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, streetName)
    }
    val city = value.city
    if (city is X_2.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, city)
    }
    val state = value.state
    if (state is X_2.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, state)
    }
    val postalCode = value.postalCode
    if (postalCode is X_2.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,postalCode)
    }
    val country = value.country
    if (country is X_2.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,country)
    }
    val countryCode = value.countryCode
    // countryCode and country are sent as separate keys, and nothing here checks that they agree.
    if (countryCode is X_2.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,countryCode)
    }
    val shippingInstructions = value.shippingInstructions
    if (shippingInstructions is X_2.Present) {
      writer.name("shippingInstructions")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,shippingInstructions)
    }
  }



}
