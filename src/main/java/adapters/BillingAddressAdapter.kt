package adapters

import N3.B_2
import N3.X_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.BillingAddressInput

object BillingAddressAdapter : b_2<BillingAddressInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): BillingAddressInput {
    // This input type is write-only, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: BillingAddressInput,
  ) {
    val firstName = value.firstName
    // A field that is not an X_2.c_2 is skipped without writing a key.
    if(firstName is X_2.c_2) {
      writer.N0("firstName")
      d_2.d(d_2.g).a(writer, customScalarAdapters, firstName)
    }

    val lastName = value.lastName
    if(lastName is X_2.c_2) {
      writer.N0("lastName")
      d_2.d(d_2.g).a(writer, customScalarAdapters, lastName)
    }

    val phone = value.phone
    if(phone is X_2.c_2) {
      writer.N0("phone")
      d_2.d(d_2.g).a(writer, customScalarAdapters, phone)
    }

    val gender = value.gender
    if(gender is X_2.c_2) {
      writer.N0("gender")
      d_2.d(d_2.b(ModeEnumAdapter)).a(writer, customScalarAdapters, gender)
    }

    val address = value.address
    if(address is X_2.c_2) {
      writer.N0("address")
      // The nested address reuses AddressAdapter, so its fields follow the same skip-if-absent
      // rule.
      d_2.d(d_2.b(d_2.c(AddressAdapter, false))).a(writer, customScalarAdapters, address)
    }
  }
}
