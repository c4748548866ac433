package time.repository

import time.model.ActivityRecord

/**
 * The learning time of the user: activities are stored, then uploaded.
 */
interface TimeRepository {

    /** Stores the activity; with a user id, uploads every pending activity. */
    suspend fun addActivity(userId: String?, activity: ActivityRecord)

    /** Uploads the pending activities; those that fail stay stored. */
    suspend fun uploadPending(userId: String)
}
