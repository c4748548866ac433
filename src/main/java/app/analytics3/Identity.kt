/*
 * Immutable user identity whose equality covers userId, deviceId and the contents of
 * userProperties. IdentityStore relies on this equality to notify listeners only on a real change.
 */
package app.analytics3

/**
 * Data object for holding [userId], [deviceId] and [userProperties].
 */
data class Identity(
    val userProperties: Map<String, Any> = emptyMap(),
    val userId: String? = null,
    val deviceId: String? = null) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Identity) return false
    return (userId == other.userId &&
        deviceId == other.deviceId &&
        userProperties == other.userProperties)
  }

  override fun hashCode(): Int {
    // Null ids hash as 0, and the fields combine in the same order that equals checks them.
    var result = userId?.hashCode() ?: 0
    result = 31 * result + (deviceId?.hashCode() ?: 0)
    result = 31 * result + userProperties.hashCode()
    return result
  }

  override fun toString(): String =
      "Identity(userId=$userId, deviceId=$deviceId, userProperties=$userProperties)"
}
