package premium

import premiumdata.PremiumRepository

/**
 * Holds only the premium repository and declares no other members.
 */
class PremiumStatusUseCase(
  val premiumRepository: PremiumRepository
)
