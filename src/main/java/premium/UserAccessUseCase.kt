package premium

import app.user.repository.UserRepository

/**
 * Holds only the user repository and declares no other members.
 */
class UserAccessUseCase(
  val userRepository: UserRepository
)
