/*
 * Carries optional billing-address fields for a GraphQL input, each Absent unless set, with value
 * equality and hashing over all five fields.
 */
package app.api

import com.apollographql.apollo3.api.Optional

class BillingAddressInput(
  val firstName: Optional<String> = Optional.Absent,
  val lastName: Optional<String> = Optional.Absent,
  val phone: Optional<String> = Optional.Absent,
  val gender: Optional<ModeEnum> = Optional.Absent,
  val address: Optional<AddressInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as BillingAddressInput

    // Optional.Absent never equals a Present value, even Present(null), so an omitted field and an
    // explicit null compare unequal.
    return firstName == other.firstName &&
        lastName == other.lastName &&
        phone == other.phone &&
        gender == other.gender &&
        address == other.address
  }

  /**
   * Folds the five field hashes with multiplier 31 in declaration order, covering the same fields
   * equals compares, so equal inputs hash alike.
   */
  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + gender.hashCode()
    result = 31 * result + address.hashCode()
    return result
  }

  override fun toString(): String {
    val string =
        """BillingAddressInput(firstName=$firstName, lastName=$lastName, phone=$phone, gender=$gender, address=$address)"""
    return string
  }
}
