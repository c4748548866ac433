package adapters

import N3.B_2
import N3.X_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.AddressInput

object AddressAdapter : b_2<AddressInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): AddressInput {
    // Address input is write-only, so decoding it always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: AddressInput,
  ) {

    val streetNumber = value.streetNumber
    // Every field here is optional, and a value that is not an X_2.c_2 leaves its key out
    // entirely.
    if (streetNumber is X_2.c_2) {
      writer.N0("streetNumber")
      d_2.d(d_2.g).a(writer, customScalarAdapters, streetNumber)
    }
    val streetName = value.streetName
    if (streetName is X_2.c_2) {
      writer.N0("streetName")
      d_2.d(d_2.g).a(writer, customScalarAdapters, streetName)
    }
    val city = value.city
    if (city is X_2.c_2) {
      writer.N0("city")
      d_2.d(d_2.g).a(writer, customScalarAdapters, city)
    }
    val state = value.state
    if (state is X_2.c_2) {
      writer.N0("state")
      d_2.d(d_2.g).a(writer, customScalarAdapters, state)
    }
    val postalCode = value.postalCode
    if (postalCode is X_2.c_2) {
      writer.N0("postalCode")
      d_2.d(d_2.g).a(writer, customScalarAdapters,postalCode)
    }
    val country = value.country
    if (country is X_2.c_2) {
      writer.N0("country")
      d_2.d(d_2.g).a(writer, customScalarAdapters,country)
    }
    val countryCode = value.countryCode
    // countryCode and country are sent as separate keys, and nothing here checks that they agree.
    if (countryCode is X_2.c_2) {
      writer.N0("countryCode")
      d_2.d(d_2.g).a(writer, customScalarAdapters,countryCode)
    }
    val shippingInstructions = value.shippingInstructions
    if (shippingInstructions is X_2.c_2) {
      writer.N0("shippingInstructions")
      d_2.d(d_2.g).a(writer, customScalarAdapters,shippingInstructions)
    }
  }



}
