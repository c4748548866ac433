package com.garrino.education.community.revision.quiz

import android.graphics.Rect
import android.view.View
import com.garrino.education.community.R
import com.garrino.education.community.revision.lesson.LessonActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.signedInWalk
import testing.search
import testing.waitForValue

/**
 * From the start, a pupil searches "Sartre" and opens the quiz found: both its gaps show their
 * placeholder; a tap on the gap filled from suggestions opens its sheet, where "condamné" is
 * picked, the other gap takes the typed word, and the quiz ends on its result with both points,
 * shown on the screen under its arc, from where the related lesson opens.
 */
@RunWith(RobolectricTestRunner::class)
class ClozeQuizWalkTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun bothGapsAreFilledByTapsToTheResult() {
        val walk = signedInWalk("alice@example.com")
        walk.search("Sartre")
        walk.tap("Quiz : Sartre")
        val quiz = waitForValue { walk.settle(50); walk.top as? QuizActivity }

        walk.tap("Ta réponse", after = "est")
        walk.tap("condamné")
        walk.type("Ta réponse", "essence")
        // The round button checks the answers, then ends the quiz, by the words it reads.
        walk.tap("Vérifier")
        walk.shown("Bonne réponse !")
        walk.tap("Continuer")
        walk.shown("2/2")

        // The result page shows its arc, title and score on the screen; its lesson link opens the lesson.
        fun View.onScreen() = Rect().let { getGlobalVisibleRect(it) && it.height() == height && height > 0 }
        assertTrue(listOf(quiz.findViewById<View>(R.id.arcProgress)!!, walk.shown("Ton résultat"), walk.shown("2/2")).all { it.onScreen() })
        walk.tap("Revoir la leçon")
        waitForValue { walk.settle(50); walk.top as? LessonActivity }
    }
}
