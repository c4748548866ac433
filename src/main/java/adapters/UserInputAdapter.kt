package adapters

import N3.B_2
import N3.X_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.UserPatchInput

object UserInputAdapter : b_2<UserPatchInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): UserPatchInput {
    // This input type is write-only, and any attempt to read it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: UserPatchInput,
  ) {

    val userName = value.userName
    // Each field is written only when it is an X_2.c_2; otherwise both key and value are left out,
    // so unset fields are never sent.
    if (userName is X_2.c_2) {
      // Keys are written in the order of these blocks, so reordering them changes the serialized
      // field order.
      writer.N0("userName")
      d_2.d(d_2.g).a(writer, customScalarAdapters, userName)
    }
    val firstName = value.firstName
    if (firstName is X_2.c_2) {
      writer.N0("firstName")
      d_2.d(d_2.g).a(writer, customScalarAdapters,firstName)
    }
    val lastName = value.lastName
    if (lastName is X_2.c_2) {
      writer.N0("lastName")
      d_2.d(d_2.g).a(writer, customScalarAdapters,lastName)
    }
    val birthday = value.birthday
    if (birthday is X_2.c_2) {
      writer.N0("birthday")
      d_2.d(d_2.g).a(writer, customScalarAdapters, birthday)
    }
    val phone = value.phone
    if (phone is X_2.c_2) {
      writer.N0("phone")
      d_2.d(d_2.g).a(writer, customScalarAdapters, phone)
    }

    val gender = value.gender
    if (gender is X_2.c_2) {
     writer.N0("gender")
      d_2.d(d_2.b(ModeEnumAdapter)).a(writer, customScalarAdapters, gender)
    }
    val address = value.address
    if (address is X_2.c_2) {
      writer.N0("address")
      // Nested objects pass false to d_2.c, and the fields inside follow the same skip-if-absent
      // rule in AddressAdapter.
      d_2.d(d_2.b(d_2.c(AddressAdapter, false))).a(writer, customScalarAdapters, address)
    }
    val situation = value.situation
    if (situation is X_2.c_2) {
      writer.N0("situation")
      d_2.d(d_2.b(d_2.c(CandidateInputAdapter, false))).a(writer, customScalarAdapters, situation)
    }
    val newsletters = value.newsletters
    if (newsletters is X_2.c_2) {
      writer.N0("newsletters")
      d_2.d(d_2.b(d_2.c(SchoolFlagsInputAdapter, false))).a(writer, customScalarAdapters, newsletters)
    }
    val billingAddress = value.billingAddress
    if (billingAddress is X_2.c_2) {
      writer.N0("billingAddress")
      d_2.d(d_2.b(d_2.c(BillingAddressAdapter, false))).a(writer, customScalarAdapters, billingAddress)
    }
    val services = value.services
    if (services is X_2.c_2) {
      writer.N0("services")
      d_2.d(d_2.b(d_2.c(PreferenceInputAdapter, false))).a(writer, customScalarAdapters, services)
    }
    val locale = value.locale
    if (locale is X_2.c_2) {
      writer.N0("locale")
      d_2.d(d_2.g).a(writer, customScalarAdapters, locale)
    }
  }



}
