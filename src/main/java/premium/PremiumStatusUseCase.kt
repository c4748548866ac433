package premium

import app.premium.PremiumRepository

/**
 * Acknowledges, through the premium repository, the purchases found unacknowledged at start.
 */
class PremiumStatusUseCase(
  val premiumRepository: PremiumRepository
) {
  suspend fun execute(missedPurchases: Boolean) {
    if (missedPurchases) {
      premiumRepository.acknowledgeMissedPurchases()
    }
  }
}
