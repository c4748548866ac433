/*
 * Saves a scholarship profile, then refreshes orientations, and syncs them only when the profile's
 * status counts as active; each step runs in that order.
 */
package user.usecase

import app.scholarship.ScholarshipProfile
import app.scholarship.isActive
import app.scholarship.status
import orientation.OrientationRepository
import app.profile.ProfileRepository

class UserOrientationUseCase(val userRepository: ProfileRepository, val orientationRepository: OrientationRepository) {
    suspend operator fun invoke(profile: ScholarshipProfile) {
        userRepository.saveProfile(profile)
        orientationRepository.refreshOrientations()
        // Inactive profiles stop here, after the refresh.
        if (!profile.statusRelatedProfileInfo.status.isActive()) return
        orientationRepository.syncOrientations()
    }
}
