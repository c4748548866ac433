/*
 * Serializes a UserPatchInput for an outgoing request as a sparse set of JSON fields. Each of its
 * twelve properties is checked in a fixed order and written only when it is Optional.Present, so
 * an unset field is not sent at all, while Present(null) sends an explicit null. Plain values use
 * NullableStringAdapter or ModeEnumAdapter. Nested inputs are delegated to AddressAdapter,
 * CandidateInputAdapter, SchoolFlagsInputAdapter, BillingAddressAdapter and
 * PreferenceInputAdapter, each wrapped by obj(false) so it gets its own braces. fromJson always
 * throws because the type is never read.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.UserPatchInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object UserInputAdapter : Adapter<UserPatchInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPatchInput,
  ) {

    val userName = value.userName
    // Each field is written only when it is an Optional.c_2; otherwise both key and value are left out,
    // so unset fields are never sent.
    if (userName is Optional.Present) {
      writer.name("userName")
      // For example, a patch with only userName = Present("u1") writes just "userName":"u1".
      // Adding firstName = Present(null) would also write "firstName":null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, userName)
    }
    val firstName = value.firstName
    if (firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,firstName)
    }
    val lastName = value.lastName
    if (lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,lastName)
    }
    val birthday = value.birthday
    if (birthday is Optional.Present) {
      writer.name("birthday")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, birthday)
    }
    val phone = value.phone
    if (phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, phone)
    }

    val gender = value.gender
    if (gender is Optional.Present) {
     writer.name("gender")
      ModeEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, gender)
    }
    val address = value.address
    if (address is Optional.Present) {
      writer.name("address")
      // This address and the address inside billingAddress both go through AddressAdapter, but at
      // different depths. The top-level one writes "address":{...}, and the billing one writes
      // "billingAddress":{"address":{...}}.
      AddressAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, address)
    }
    val situation = value.situation
    if (situation is Optional.Present) {
      writer.name("situation")
      CandidateInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, situation)
    }
    val newsletters = value.newsletters
    if (newsletters is Optional.Present) {
      writer.name("newsletters")
      SchoolFlagsInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, newsletters)
    }
    val billingAddress = value.billingAddress
    if (billingAddress is Optional.Present) {
      writer.name("billingAddress")
      // BillingAddressAdapter applies the same Present check to its own fields, so a billing patch
      // with nothing set still writes "billingAddress":{}.
      BillingAddressAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, billingAddress)
    }
    val services = value.services
    if (services is Optional.Present) {
      writer.name("services")
      PreferenceInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, services)
    }
    val locale = value.locale
    if (locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, locale)
    }
  }



}
