package app.api

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller builds a patch by naming only the fields it
 * sets.
 */
data class UserPatchInput(
  val userName: Optional<String> = Optional.Absent,
  val firstName: Optional<String> = Optional.Absent,
  val lastName: Optional<String> = Optional.Absent,
  val birthday: Optional<String> = Optional.Absent,
  val phone: Optional<String> = Optional.Absent,
  val gender: Optional<ModeEnum> = Optional.Absent,
  val address: Optional<AddressInput> = Optional.Absent,
  val situation: Optional<SituationInput> = Optional.Absent,
  val newsletters: Optional<NewslettersInput> = Optional.Absent,
  val billingAddress: Optional<BillingAddressInput> = Optional.Absent,
  val services: Optional<ServicesPatchInput> = Optional.Absent,
  val locale: Optional<String> = Optional.Absent,
)
