package app.dashboard

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.ComposeTree
import testing.signedInWalk
import testing.passTheConscienceQuiz
import testing.waitForMoving

/**
 * From the start, a pupil plays a quiz found through the search and passes it; back on the home
 * screen, her results list it under "Réussis", and her earlier failed quiz stays under "À
 * retravailler".
 */
@RunWith(RobolectricTestRunner::class)
class HomeResultsComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aQuizPassedIsListedUnderPassedAndTheFailedOneStays() {
        val walk = signedInWalk("alice@example.com")
        val home = { ComposeTree.texts(walk.top.window.decorView) }
        waitForMoving { "Quiz : les fractions" in home() }

        walk.passTheConscienceQuiz()

        walk.back()
        walk.tap("Accueil")
        waitForMoving { "Quiz : les fractions" in home() }
        ComposeTree.click(walk.top.window.decorView, "Réussis")
        waitForMoving { "Quiz : la conscience" in home() }
        assertFalse("Quiz : les fractions" in home())
    }
}
