/*
 * Two answers to the same exercise are saved through the quiz repository before any screen opens.
 * QuizActivity is then built from its result intent, and its list's single row is clicked. The
 * intent that click started is used to build ExerciseResultListActivity, whose window is searched
 * for the selected AnswerView instances.
 */
package com.garrino.education.community.revision.quiz.result

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.QuizActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quiz.answer.AnswerView
import stubs.BackendStandIn
import testing.waitForValue

/**
 * The result of a played quiz lists its exercises; a tapped exercise opens the result list, which
 * shows it with the answers the pupil chose.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseResultListTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    /**
     * The property is cleared after stopping, so a later test never sees an address left over from
     * this one.
     */
    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * Searches depth-first in child order. A view that is neither an AnswerView nor a ViewGroup
     * adds nothing, and an AnswerView's own children are not searched.
     */
    private fun View.answerViews(): List<AnswerView> =
        if (this is AnswerView) listOf(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).answerViews() } }.orEmpty()

    @Test
    fun aFinishedQuizListsItsExercisesWithThePupilsAnswers() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        // The pupil's answers, as the quiz saved them: the first question right, the second wrong.
        runBlocking {
            // Both answers carry exercise id ex-fr-1, so the result groups them under one
            // exercise, which is why the list below waits for exactly one row.
            app.quizRepository.saveAnswers("q-fr-1", "ex-fr-1", "qz-fractions-1", listOf("a-fr-1"), 1)
            app.quizRepository.saveAnswers("q-fr-2", "ex-fr-1", "qz-fractions-1", listOf("a-fr-4"), 0)
        }

        val intent = QuizActivity.createResultIntent(app, "qz-fractions-1", "Quiz : les fractions", "ch-fractions")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        // takeIf yields null until the RecyclerView holds exactly one child, so the wait lasts
        // until the exercise row is laid out.
        val list = waitForValue { quiz.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 1 } }
        list.getChildAt(0).performClick()

        // The intent started by the row's click is taken from the shadow. Building the next
        // activity from it gives that activity the extras the quiz screen put in.
        val next = shadowOf(quiz).nextStartedActivity
        val results = Robolectric.buildActivity(ExerciseResultListActivity::class.java, next).setup().get()
        assertEquals(results.getString(R.string.question_n_label, 1), results.supportActionBar?.title)
        // Stays null until at least one AnswerView is selected, so the wait covers the time the
        // saved choices take to reach the views.
        val chosen = waitForValue {
            results.window.decorView.answerViews().filter { it.isSelected }.map { it.binding!!.answerText.text.toString() }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("3/4", "4/3"), chosen)
    }
}
