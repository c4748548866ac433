package app.dashboard

import com.garrino.education.community.revision.quiz.QuizActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.ComposeTree
import testing.signedInWalk
import testing.search
import testing.waitForMoving
import testing.waitForValue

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

        walk.search("conscience")
        walk.tap("Quiz : la conscience")
        waitForValue { walk.settle(50); walk.top as? QuizActivity }
        walk.tap("je suis")
        // The quiz's button, as it reads: the answer checked, then on to the result.
        walk.tap("Vérifier")
        walk.shown("Bonne réponse !")
        walk.tap("Continuer")
        walk.shown("1/1")

        walk.back()
        walk.tap("Accueil")
        waitForMoving { "Quiz : les fractions" in home() }
        ComposeTree.click(walk.top.window.decorView, "Réussis")
        waitForMoving { "Quiz : la conscience" in home() }
        assertFalse("Quiz : les fractions" in home())
    }
}
