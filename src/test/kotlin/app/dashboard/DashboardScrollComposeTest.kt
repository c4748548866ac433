package app.dashboard

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.ComposeTree
import java.time.Duration

/** The home dashboard scrolls: the coach's quiz card, below the first screenful, comes into view. */
@RunWith(RobolectricTestRunner::class)
class DashboardScrollComposeTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun theCoachQuizCardScrollsIntoView() {
        AppStart.signIn("alice@example.com")
        val screen = AppStart.launch().window.decorView
        fun node(found: (SemanticsNode) -> Boolean) = ComposeTree.nodes(screen).firstOrNull(found)
        val dashboard = { node { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        val replay = { node { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Rejouer" } } }
        // The clock moves a frame at a time (the quizzes load, the scroll is animated); the content
        // is laid out as a drawn frame would.
        fun settle(done: () -> Boolean) {
            repeat(600) {
                ComposeTree.layout(screen)
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
        settle { (replay()?.size?.height ?: 0) > 0 }
        val below = { replay()!!.let { it.positionInWindow.y + it.size.height } > dashboard()!!.boundsInWindow.bottom }
        assertTrue(below())

        checkNotNull(dashboard()!!.config[SemanticsActions.ScrollBy].action).invoke(0f, 10_000f)
        settle { !below() }
    }
}
