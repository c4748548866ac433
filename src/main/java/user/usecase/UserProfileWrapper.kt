/*
 * Exposes a profile repository and declares no methods of its own.
 */
package user.usecase

import app.profile.ProfileRepository

class UserProfileWrapper(val userProfileRepository: ProfileRepository)
