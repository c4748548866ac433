package time.domain

import time.model.ActivityRecord
import time.repository.TimeRepository
import app.user.repository.UserRepository

class AddActivityUseCase(
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository
) {

    /**
     * With a null userId the activity is still stored and waits for a later upload.
     */
    suspend fun execute(activity: ActivityRecord) {
        // Get userId
        val userId = userRepository.getCurrentUserId()

        // Add activity (uploads pending ones when a user is logged in)
        timeRepository.addActivity(userId, activity)
    }
}
