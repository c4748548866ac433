package com.garrino.education.community.revision.quiz

import android.os.Looper
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quiz.IdentifiedQuestion
import quiz.Question
import stubs.BackendStandIn
import testing.waitFor
import testing.waitForValue
import quiz.answer.QuizViewModel as QuestionViewModel

/**
 * A signed-in pupil plays a quiz of the backend stand-in in one sitting, through the quiz screen's
 * view models: it loads, each question's right answer is checked and saved, the quiz ends, and its
 * score reaches the stand-in once, with the time spent in seconds.
 */
@RunWith(RobolectricTestRunner::class)
class QuizPlayTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aQuizIsPlayedAndItsScoreReachesTheServer() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")

        val startSeconds = System.currentTimeMillis() / 1000
        val quiz = QuizViewModel.QuizViewModelFactory(app, "qz-fractions-1").create(QuizViewModel::class.java)
        // The quiz screen comes to the front (QuizActivity.onResume) and stays there to the end.
        quiz.lastResumeTime = System.currentTimeMillis()
        quiz.start(forced = false, initialExerciseId = null)
        waitFor { quiz.stateLiveData.value is QuizViewModel.State.DisplayExercise }
        val exercise = (quiz.stateLiveData.value as QuizViewModel.State.DisplayExercise).exercise
        assertEquals("1 / 1", "${exercise.index + 1} / ${exercise.count}")

        // First tap: the answers are revealed and each question fragment's model saves its answer.
        quiz.toggleFavorite()
        assertEquals(exercise.id, quiz.exerciseToRefresh.value)
        // As on screen, every question of the exercise saves its answer, then each one's flag
        // reaches the quiz (the last exercise's last flag ends the quiz with the scores saved).
        val saved = exercise.questionList.map { question ->
            val answers = QuestionViewModel.Factory(app).create(QuestionViewModel::class.java)
            answers.selectedAnswerIds += question.answers.filter { it.correct }.map { it.id }
            @Suppress("UNCHECKED_CAST")
            answers.submitAnswers("qz-fractions-1", question as Question<IdentifiedQuestion>, exercise.id)
            waitFor { answers.events.value is QuizState.QuizStateFlagged }
            answers.events.value as QuizState.QuizStateFlagged
        }
        saved.forEach { quiz.refreshQuiz(it.flag) }
        // A second passes before the last tap.
        Thread.sleep(1100)
        // Second tap: the last exercise was answered, so the result follows.
        waitFor { quiz.toggleFavorite(); quiz.stateLiveData.value == QuizViewModel.State.Finished }

        // The upload runs on the app's own scope after the finish (the seed holds an older attempt).
        fun uploaded() = BackendStandIn.table("quizProgress").count { it["gutenberg_uuid"] == "qz-fractions-1" && (it["score"] as Number).toInt() == 2 }
        repeat(600) {
            if (uploaded() > 0) {
                assertTrue(BackendStandIn.table("quizProgress").all { it["status"] == "done" })
                // The sitting's time, in seconds since the epoch: it began at the resume and lasted
                // the second waited above.
                val time = waitForValue { BackendStandIn.table("times").firstOrNull { it["learningType"] == "Quiz" } }
                val (start, end) = (time["start"] as Number).toLong() to (time["end"] as Number).toLong()
                assertTrue("$start..$end", start >= startSeconds && end - start >= 1 && end <= System.currentTimeMillis() / 1000)
                // A later sync (the revision tab's chapter list uploads first) sends the score no more.
                runBlocking { app.remoteSource.getChapterProgress("sub-maths-3e") }
                assertEquals(1, uploaded())
                return
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("the score never reached the server: " + BackendStandIn.table("quizProgress"))
    }
}
