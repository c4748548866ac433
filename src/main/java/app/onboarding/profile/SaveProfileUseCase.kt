package app.onboarding.profile

import app.profile.ProfileRepository
import app.scholarship.ScholarshipProfile

/**
 * Saves the completed profile through the profile repository.
 */
class SaveProfileUseCase(private val repository: ProfileRepository) {
    suspend fun save(profile: ScholarshipProfile) = repository.saveProfile(profile)
}
