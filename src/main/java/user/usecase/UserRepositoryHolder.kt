/*
 * Carries a profile repository reference with no logic of its own.
 */
package user.usecase

import app.profile.ProfileRepository

class UserRepositoryHolder(val userRepository: ProfileRepository)
