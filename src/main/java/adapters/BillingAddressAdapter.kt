/*
 * Writes a BillingAddressInput as JSON fields for an outgoing request, in the order firstName,
 * lastName, phone, gender, address. Any field that is not Optional.Present is skipped. Reading is
 * not supported, and fromJson always throws.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.BillingAddressInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BillingAddressAdapter : Adapter<BillingAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingAddressInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BillingAddressInput,
  ) {
    val firstName = value.firstName
    // A field that is not an Optional.c_2 is skipped without writing a key.
    if(firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, firstName)
    }

    val lastName = value.lastName
    if(lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, lastName)
    }

    val phone = value.phone
    if(phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, phone)
    }

    val gender = value.gender
    if(gender is Optional.Present) {
      writer.name("gender")
      // nullable() lets Present(null) come out as a JSON null, and any non-null value is passed on
      // to ModeEnumAdapter.
      ModeEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, gender)
    }

    val address = value.address
    if(address is Optional.Present) {
      writer.name("address")
      // The nested address goes through AddressAdapter wrapped by obj(false), which adds braces
      // around AddressAdapter's pairs without buffering. The result is either "address":{...} or
      // "address":null.
      AddressAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, address)
    }
  }
}
