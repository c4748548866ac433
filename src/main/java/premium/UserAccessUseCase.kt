package premium

import userdata.UserRepository

/**
 * Holds only the user repository and declares no other members.
 */
class UserAccessUseCase(
  val userRepository: UserRepository
)
