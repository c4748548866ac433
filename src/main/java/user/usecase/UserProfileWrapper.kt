package user.usecase

import repository.ProfileRepository

/**
 * Exposes the same ProfileRepository instance it receives, with no extra logic.
 */
class UserProfileWrapper(val userProfileRepository: ProfileRepository)
