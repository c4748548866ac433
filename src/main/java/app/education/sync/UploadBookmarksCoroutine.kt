/*
 * Uploads bookmarks by running sync on the application's sync tracker.
 */
package app.education.sync

import com.garrino.education.community.EducationApplication

internal suspend fun EducationApplication.uploadBookmarks() {
    getSyncTracker().sync()
}
