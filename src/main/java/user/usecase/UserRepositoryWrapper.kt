/*
 * Passes the profile-completion check straight to the profile repository as a suspend call.
 */
package user.usecase

import app.profile.ProfileRepository

class UserRepositoryWrapper(val userRepository: ProfileRepository) {
    suspend fun isProfileCompleted(): Boolean = userRepository.isProfileCompleted()
}
