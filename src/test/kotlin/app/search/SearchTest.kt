package app.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.auth.AuthManager
import app.search.ui.SearchAdapter
import app.search.ui.SearchFragment
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * A pupil types a word in the search screen over the home screen and gets the matching quizzes
 * and lessons from the stand-in, best first.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun findsLessonsAndQuizzesByAWord() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val search = SearchFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.fragment, search, SearchFragment.TAG).commitNow()
        val input = search.binding!!.searchInput
        input.setText("fraction")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val adapter = search.searchAdapter
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val titles = adapter.items.filterIsInstance<SearchAdapter.SearchItem.ResultItem>().map { it.result.title }
            if (titles.isNotEmpty()) {
                assertEquals(listOf("Quiz : les fractions", "Additionner des fractions", "Simplifier une fraction"), titles)
                return
            }
            Thread.sleep(25)
        }
        error("no results")
    }
}
