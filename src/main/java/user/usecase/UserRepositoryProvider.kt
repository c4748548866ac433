/*
 * Supplies a profile repository through its one property and has no other members.
 */
package user.usecase

import app.profile.ProfileRepository

class UserRepositoryProvider(val userRepository: ProfileRepository)
