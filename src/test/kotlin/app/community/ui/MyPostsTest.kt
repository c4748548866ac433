package app.community.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** "My posts" lists the signed-in user's posts, and only hers, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyPostsTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun listsTheSignedInUsersPosts() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        val viewModel = MyPostsViewModel.Factory(app).create(MyPostsViewModel::class.java)
        val adapter = PostAdapter(app) { _, _ -> }
        // collectLatest cancels the previous submitData call when a new PagingData arrives;
        // collection runs on the view model's own scope.
        viewModel.viewModelScope.launch { viewModel.postsState.collectLatest { adapter.submitData(it) } }
        // Up to 600 rounds, each idling the looper and then sleeping 25 ms, about 15 s in all.
        // return@repeat only skips the rest of one round, so once items are present the remaining
        // rounds idle the looper without sleeping.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount > 0) return@repeat
            Thread.sleep(25)
        }
        // Titles are sorted first, so the check does not depend on the order in which the backend
        // returns the posts.
        assertEquals(
            listOf("Fiche : les temps du récit", "Quelles études pour devenir infirmier ?"),
            adapter.snapshot().items.map { it.title }.sorted(),
        )
    }
}
