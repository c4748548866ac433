package premium

import app.premium.PremiumRepository

/**
 * Holds only the premium repository and declares no other members.
 */
class PremiumStatusUseCase(
  val premiumRepository: PremiumRepository
) {
    /** Acknowledges the purchases made while the app was away, when there are any. */
    suspend fun execute(hasMissedPurchases: Boolean) {
        if (hasMissedPurchases) {
            premiumRepository.acknowledgeMissedPurchases()
        }
    }
}
