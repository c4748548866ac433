package com.garrino.education.community.revision.lesson

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.auth.AuthManager
import app.bridge.MathJaxBridge
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quiz.storage.LessonStatus
import stubs.BackendStandIn

/**
 * A lesson opened from its intent shows its content, and the screen marks it as being read in the
 * local progress store; read to its end and closed, its time reaches the stand-in, and the next sync
 * sends its progress.
 */
@RunWith(RobolectricTestRunner::class)
class LessonActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun <T> waitFor(read: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aLessonOpensShowsItsContentAndIsMarkedAsRead() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val intent = LessonActivity.newIntent(app, "les-fractions-1", "Additionner des fractions")
        val controller = Robolectric.buildActivity(LessonActivity::class.java, intent).setup()
        val activity = controller.get()

        val page = waitFor { shadowOf(activity.binding.mathJaxView).lastLoadDataWithBaseURL?.data }
        assertEquals(true, page.contains("Pour additionner deux fractions"))
        assertEquals("Additionner des fractions", activity.supportActionBar?.title)

        val store = app.httpLazy.value.database.value
        val section = app.userConfigRepository.getSelectedClass()!!
        // Room refuses the main thread: the store is read on the IO dispatcher.
        fun saved(status: LessonStatus) = waitFor {
            runBlocking(Dispatchers.IO) {
                val sectionId = store.findOrCreateSectionId(section.schoolClassId, section.product.id)
                store.database.lessonStatusDao().getLessonStatus(sectionId, "les-fractions-1")?.takeIf { it.status == status }
            }
        }
        saved(LessonStatus.PROGRESS)

        // The page's script reports the end of rendering; the lesson, read to its end, is done.
        (shadowOf(activity.binding.mathJaxView).getJavascriptInterface("Bridge") as MathJaxBridge).onDone()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric lays the screen out but never draws it: the next frame is drawn here.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
        saved(LessonStatus.END)

        // The pupil leaves the lesson: its time is sent though the screen is gone.
        controller.pause().stop().destroy()
        waitFor { BackendStandIn.table("times").firstOrNull { it["learningType"] == "Lesson" } }
        // The next sync (the revision tab's chapter list uploads first) sends the lesson's progress.
        runBlocking { app.remoteSource.getChapterProgress("sub-maths-3e") }
        assertEquals(listOf("done"), BackendStandIn.table("lessonProgress").filter { it["gutenberg_uuid"] == "les-fractions-1" }.map { it["status"] })
    }
}
