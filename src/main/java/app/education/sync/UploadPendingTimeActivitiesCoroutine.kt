/*
 * Builds a new SyncActivitiesUseCase from the application's time and user repositories on each
 * call, then executes it.
 */
package app.education.sync

import com.garrino.education.community.EducationApplication
import time.domain.SyncActivitiesUseCase

internal suspend fun EducationApplication.uploadPendingTimeActivities() {
    SyncActivitiesUseCase(timeRepository, userRepository).execute()
}
