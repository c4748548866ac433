package com.garrino.education.community.revision.quiz

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.Walk
import testing.search
import testing.waitForValue

/**
 * From the start, a pupil searches "Sartre" and opens the quiz found: both its gaps show their
 * placeholder; a tap on the gap filled from suggestions opens its sheet, where "condamné" is
 * picked, the other gap takes the typed word, and the quiz ends on its result with both points.
 */
@RunWith(RobolectricTestRunner::class)
class ClozeQuizWalkTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun bothGapsAreFilledByTapsToTheResult() {
        AppStart.signIn("alice@example.com")
        val walk = Walk(AppStart.launch())
        walk.tap("Non merci") // the first start asks for notifications
        walk.search("Sartre")
        walk.tap("Quiz : Sartre")
        val quiz = waitForValue { walk.settle(50); walk.top as? QuizActivity }

        walk.tap("Ta réponse", after = "est")
        walk.tap("condamné")
        walk.type("Ta réponse", "essence")
        // The round button checks the answers, then ends the quiz: it is tapped by the description it reads.
        walk.tap(quiz.binding.actionButton.contentDescription.toString())
        walk.shown("Bonne réponse !")
        walk.tap(quiz.binding.actionButton.contentDescription.toString())
        walk.shown("2/2")
    }
}
