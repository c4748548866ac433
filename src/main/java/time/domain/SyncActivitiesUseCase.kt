package time.domain

import time.repository.TimeRepository
import app.user.repository.UserRepository

class SyncActivitiesUseCase(
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository
) {

    /**
     * With no user id nothing is sent and pending records wait for a later call.
     */
    suspend fun execute() {
        // Get userId
        val userId = userRepository.getCurrentUserId()

        // User must be logged in to sync
        if (userId != null) {
            timeRepository.uploadPending(userId)
        }
    }
}
