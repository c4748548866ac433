package subscription

import app.premium.PremiumRepository
import app.user.repository.UserRepository

/** Holds the premium repository; reads the store's base plans through it. */
class GetBillingInfoListUseCase(val repository: PremiumRepository)

/** Holds the user repository; reads the user's role (TokenStatus) through it. */
class GetRoleUseCase(val repository: UserRepository) {

    suspend operator fun invoke() = repository.fetchUser()
}
