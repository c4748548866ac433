/*
 * The test builds LessonViewModel through its Factory with no screen attached, loads a lesson and
 * waits for a SuccessState carrying it. It then reports the lesson as DONE and polls the local
 * Room store until the matching status row appears. A selected class must be saved first, because
 * the section row that the status is stored under is found from that class's id and product id.
 */
package com.garrino.education.community.revision.lesson

import android.os.Looper
import app.course.LessonProgress
import base.request.SuccessState
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quiz.storage.LessonStatus
import stubs.BackendStandIn

/**
 * The lesson screen's view model reads a lesson from the backend stand-in through the app's lesson
 * repository, and the reading progress it reports is saved in the local progress store.
 */
@RunWith(RobolectricTestRunner::class)
class LessonViewModelTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * Each try drains the main looper, so values posted to the main thread land before read()
     * checks them. At most 600 tries, 50 ms apart, give about 30 seconds.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        // This is reached only when read() returned null on every try.
        throw AssertionError("no result")
    }

    @Test
    fun showsTheLessonAndSavesItsProgress() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        // Without a saved selection, getSelectedClass() below would be null and the double-bang
        // would fail.
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val viewModel = LessonViewModel.Factory(app, "les-fractions-1").create(LessonViewModel::class.java)

        // The load is asynchronous, so lessonState is polled afterwards, not read at once.
        viewModel.loadLesson()
        val lesson = await { (viewModel.lessonState.value as? SuccessState)?.data }
        assertEquals("Additionner des fractions", lesson.name)
        assertEquals(listOf("qz-fractions-1"), lesson.relatedQuizList.map { it.id })

        // Progress is keyed by the lesson's id as the loaded lesson gives it.
        viewModel.updateProgress(lesson.id, LessonProgress.DONE)
        val store = app.httpLazy.value.database.value
        val section = app.userConfigRepository.getSelectedClass()!!
        // Room refuses the main thread: the store is read on the IO dispatcher.
        val saved = await {
            runBlocking(Dispatchers.IO) {
                // The section id is looked up, or created, from the class id and product id of the
                // saved selection.
                val sectionId = store.findOrCreateSectionId(section.schoolClassId, section.product.id)
                // This gives null until the status has been written, so await keeps polling until
                // then.
                store.database.lessonStatusDao().getLessonStatus(sectionId, lesson.id)
            }
        }
        // Reporting LessonProgress.DONE is expected to be saved as LessonStatus.END.
        assertEquals(LessonStatus.END, saved.status)
    }
}
