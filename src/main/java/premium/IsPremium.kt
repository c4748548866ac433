package premium

import app.user.repository.UserRepository

/**
 * Tells whether the signed-in user is premium, as the user repository reports it.
 */
class IsPremium(
  val userRepository: UserRepository
) {
  suspend operator fun invoke(): Boolean = userRepository.isPremium()

  /** The same repository under the name the dashboard reads. */
  val repository get() = userRepository
}
