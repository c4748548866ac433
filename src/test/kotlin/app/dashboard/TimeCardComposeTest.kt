package app.dashboard

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.revision.quiz.getUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import testing.ComposeTree
import testing.signedInWalk
import testing.passTheConscienceQuiz
import testing.waitForMoving
import time.domain.AddActivityUseCase
import time.model.ActivityRecord

/**
 * A pupil who studied this month (1 h 30 of quizzes, 25 min of lessons, recorded by the app) finds
 * her times on the home's card, each label on a line beside the chart, and finds them again after
 * the revision tab and after a quiz.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TimeCardComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun theHomeShowsHerTimesAndShowsThemAgain() {
        val walk = signedInWalk("alice@example.com")
        // Her month's study, recorded by the app as a quiz's and a lesson's ends record it.
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            val record = AddActivityUseCase(app.timeRepository, app.getUserRepository())
            record.execute(ActivityRecord(ActivityRecord.Kind.QUIZ, now - 7000, now - 1600))
            record.execute(ActivityRecord(ActivityRecord.Kind.LESSON, now - 1500, now))
        }
        val card = listOf("01 h 55", "TEMPS PASSÉ : 00 h 25", "OBJECTIF : 01 h 30")
        fun shown(texts: List<String> = card) = waitForMoving { ComposeTree.texts(walk.top.window.decorView).containsAll(texts) }

        walk.tap("Révisions")
        walk.tap("Accueil")
        shown()
        // On a phone 411 dp wide, the labels read on a line each, right of the chart's time.
        ComposeTree.layout(walk.top.window.decorView)
        val nodes = ComposeTree.nodes(walk.top.window.decorView)
        fun node(text: String) = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        val line = 20 * walk.top.resources.displayMetrics.scaledDensity
        for (label in card.drop(1)) assertTrue("$label ${node(label).size}", node(label).size.height < 1.5 * line && node(label).positionInRoot.x > node(card[0]).positionInRoot.x + node(card[0]).size.width)

        // Shown again, nothing having changed.
        walk.tap("Révisions")
        walk.tap("Accueil")
        shown()

        walk.passTheConscienceQuiz()
        walk.back()
        walk.tap("Accueil")
        // The quiz's seconds count in the quizzes' time and the total, not in the lessons'.
        shown(card.subList(1, 2))
    }
}
