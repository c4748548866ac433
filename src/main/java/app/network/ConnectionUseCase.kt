package app.network

import app.user.repository.UserRepository

/**
 * Holds the user repository, whose session tells whether the user is signed in.
 */
class ConnectionUseCase(
  val userRepository: UserRepository
)
