/*
 * Three independent checks, one per local store: the user database through
 * UserDatabaseProvider.FACTORY, the time database through TimeDatabaseHelper, and the media
 * database through MediaDatabase.getInstance. Each writes a row and reads it back. @Config runs
 * them under the plain platform Application rather than the app's own.
 */
package com.garrino.userlearningdatastorage

import android.app.Application
import app.media2.DownloadStatus
import app.quiz.db.LessonStatusDb
import app.time.model.TimeDbActivity
import app.timedb.TimeDatabaseHelper
import com.garrino.mediadownload.internal.db.DownloadInfo
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.time.model.DbActivityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quiz.storage.LessonStatus
import quiz.storage.UserDatabaseProvider

/** Each local database opens through the app's own provider, and a row written through a DAO reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun userDatabaseKeepsLessonStatus() = runBlocking(Dispatchers.IO) {
        val provider = UserDatabaseProvider.FACTORY.create(app)
        // The second call at the end, with the same class and level pair, must return this same id
        // instead of creating another section.
        val sectionId = provider.findOrCreateSectionId("class-1", "college")
        provider.database.lessonStatusDao().insert(LessonStatusDb("lesson-1", sectionId, LessonStatus.END))
        assertEquals(LessonStatus.END, provider.database.lessonStatusDao().getLessonStatus(sectionId, "lesson-1").status)
        assertEquals(sectionId, provider.findOrCreateSectionId("class-1", "college"))
    }

    @Test
    fun timeDatabaseKeepsPendingActivity() = runBlocking {
        val helper = TimeDatabaseHelper(app)
        val activity = TimeDbActivity(null, DbActivityType.LESSON, null, 1_000L, 61_000L)
        helper.savePendingActivity(activity)
        // Equality with a one-element list means the store held nothing else before this save.
        assertEquals(listOf(activity), helper.getAllPendingActivities())
        // Removing by the same list must leave no pending activity at all.
        helper.removeActivityList(listOf(activity))
        assertEquals(emptyList<TimeDbActivity>(), helper.getAllPendingActivities())
    }

    @Test
    fun mediaDatabaseKeepsDownloadState() = runBlocking(Dispatchers.IO) {
        val dao = MediaDatabase.getInstance(app).downloadDao()
        // Both rows use the id "quiz-1". The upsert replaces the queued row, so findByIds must
        // return exactly one row (single() throws otherwise), with the SUCCESS status.
        dao.insert(DownloadInfo("quiz-1", DownloadStatus.QUEUED.code, 0))
        dao.upsert(DownloadInfo("quiz-1", DownloadStatus.SUCCESS.code, 100))
        assertEquals(DownloadStatus.SUCCESS, dao.findByIds(listOf("quiz-1")).single().status())
    }
}
