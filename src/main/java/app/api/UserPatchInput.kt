package app.api

/**
 * Every field defaults to N3.X_2.a_2, so a caller builds a patch by naming only the fields it
 * sets.
 */
data class UserPatchInput(
  val userName: N3.X_2<String> = N3.X_2.a_2,
  val firstName: N3.X_2<String> = N3.X_2.a_2,
  val lastName: N3.X_2<String> = N3.X_2.a_2,
  val birthday: N3.X_2<String> = N3.X_2.a_2,
  val phone: N3.X_2<String> = N3.X_2.a_2,
  val gender: N3.X_2<ModeEnum> = N3.X_2.a_2,
  val address: N3.X_2<AddressInput> = N3.X_2.a_2,
  val situation: N3.X_2<SituationInput> = N3.X_2.a_2,
  val newsletters: N3.X_2<NewslettersInput> = N3.X_2.a_2,
  val billingAddress: N3.X_2<BillingAddressInput> = N3.X_2.a_2,
  val services: N3.X_2<ServicesPatchInput> = N3.X_2.a_2,
  val locale: N3.X_2<String> = N3.X_2.a_2,
)
