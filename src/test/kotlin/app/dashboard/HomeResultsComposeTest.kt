package app.dashboard

import android.view.View
import com.garrino.education.community.R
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
        walk.tap("je suis")
        // The quiz's button, as it reads: the answer checked, then on to the result.
        val button = { walk.top.findViewById<View>(R.id.actionButton)!!.contentDescription.toString() }
        walk.tap(button())
        walk.tap(button())
        walk.shown("1/1")

        walk.back()
        walk.tap("Accueil")
        waitForMoving { "Quiz : les fractions" in home() }
        ComposeTree.click(walk.top.window.decorView, "Réussis")
        waitForMoving { "Quiz : la conscience" in home() }
        assertFalse("Quiz : les fractions" in home())
    }
}
