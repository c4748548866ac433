package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Optional as X_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.BillingAddressInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BillingAddressAdapter : b_2<BillingAddressInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): BillingAddressInput {
    // This input type is write-only, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: BillingAddressInput,
  ) {
    val firstName = value.firstName
    // A field that is not an X_2.c_2 is skipped without writing a key.
    if(firstName is X_2.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, firstName)
    }

    val lastName = value.lastName
    if(lastName is X_2.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, lastName)
    }

    val phone = value.phone
    if(phone is X_2.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, phone)
    }

    val gender = value.gender
    if(gender is X_2.Present) {
      writer.name("gender")
      ModeEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, gender)
    }

    val address = value.address
    if(address is X_2.Present) {
      writer.name("address")
      // The nested address reuses AddressAdapter, so its fields follow the same skip-if-absent
      // rule.
      AddressAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, address)
    }
  }
}
