/*
 * Holds optional address fields for a GraphQL input; each starts as Optional.Absent, so unset
 * fields are left out of the request rather than sent as null.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class AddressInput(
  val streetNumber: Optional<String?> = Optional.Absent,
  val streetName: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val state: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
  val countryCode: Optional<String?> = Optional.Absent,
  val shippingInstructions: Optional<String?> = Optional.Absent,
)
