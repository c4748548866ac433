package premium

import app.premium.PremiumRepository

/**
 * Acknowledges, through the premium repository, the purchases found unacknowledged at start.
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
