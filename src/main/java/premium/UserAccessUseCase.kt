package premium

import app.user.repository.UserRepository
import app.user.TokenStatus

/**
 * Reads the user's role through the user repository.
 */
class UserAccessUseCase(
  val userRepository: UserRepository
) {
  suspend fun getStatus(): TokenStatus = userRepository.fetchUser()

  suspend operator fun invoke() = getStatus()
}
