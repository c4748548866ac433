/*
 * Only holds a profile repository for its callers and adds no behavior.
 */
package user.usecase

import app.profile.ProfileRepository

class UserProfileHolder(val userProfileRepository: ProfileRepository)
