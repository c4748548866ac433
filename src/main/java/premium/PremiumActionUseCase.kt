package premium

import app.premium.PremiumRepository

/**
 * Reads the store's offers through the premium repository.
 */
class PremiumActionUseCase(
  val premiumRepository: PremiumRepository
) {
  suspend fun getBillingInfoList() = premiumRepository.getBillingInfoList()

  suspend operator fun invoke() = getBillingInfoList()
}
