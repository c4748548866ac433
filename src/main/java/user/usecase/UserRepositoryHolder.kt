package user.usecase

import repository.ProfileRepository

/**
 * Passes the ProfileRepository through unchanged; there is no logic of its own.
 */
class UserRepositoryHolder(val userRepository: ProfileRepository)
