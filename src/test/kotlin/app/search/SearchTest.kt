package app.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.revision.lesson.LessonActivity
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * A pupil taps the search bar of the home screen's academy tab, types a word and gets the matching
 * quizzes and lessons from the stand-in, best first; a tapped lesson opens.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun searchBarFindsLessonsAndQuizzesAndOpensALesson() {
        // Picasso's provider isn't created under Robolectric; the feed cancels its image loads on leaving.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        AppStart.signIn("alice@example.com")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.action_notif).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.requireViewById<View>(R.id.headerBinding).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val input = home.requireViewById<EditText>(R.id.searchInput)
        input.setText("fraction")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = home.requireViewById<RecyclerView>(R.id.recyclerView)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        waitFor { rows().isNotEmpty() && rows().none { it.text == "fraction" } }
        assertEquals(listOf("Quiz : les fractions", "Additionner des fractions", "Simplifier une fraction"), rows().map { it.text.toString() })

        rows().first { it.text == "Additionner des fractions" }.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, opened.component?.className)
        assertEquals("les-fractions-1", opened.getStringExtra(LessonActivity.LessonIntents.EXTRA_LESSON_ID))
    }
}
