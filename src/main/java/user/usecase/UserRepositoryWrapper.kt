package user.usecase

import repository.ProfileRepository

/**
 * Holds the given ProfileRepository as is, without adding checks or behaviour.
 */
class UserRepositoryWrapper(val userRepository: ProfileRepository)
