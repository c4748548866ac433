package app.onboarding.profile

import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth.AuthManager
import app.form.FormCallback
import app.util.ProfileSaveCallback
import base.request.ExamListHolder
import base.request.UiState
import com.garrino.education.community.BackendAddress
import com.garrino.education.community.EducationApplication
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** Profile completion: the form's view model loads the signed-in user's profile, and its save reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileCompletionTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun awaitDone(state: LiveData<UiState<Any>>) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value is ExamListHolder) return
            Thread.sleep(25)
        }
        error("no answer: ${state.value}")
    }

    @Test
    fun completedProfileIsSaved() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val authManager = AuthManager(false, app)
        runBlocking { authManager.signIn(null, "alice@example.com", "alice-pass") }
        val viewModel = ProfileCompletionViewModel.SearchViewModelFactory(app).create(ProfileCompletionViewModel::class.java)

        viewModel.load(FormTask(viewModel, null), FormCallback(1, viewModel))
        awaitDone(viewModel.uiState)
        viewModel.profile!!.street = "12 rue des Lilas"
        viewModel.save(SaveProfileContinuation(viewModel, null), ProfileSaveCallback(2, viewModel))
        awaitDone(viewModel.requestState)

        // The stand-in's user, read with a plain request (the app's client answers this query from its cache).
        val request = Request.Builder().url(BackendAddress.of("https://graphql.service.example/graphql"))
            .header("Authorization", "Bearer " + runBlocking { authManager.getToken(false) }!!.accessToken)
            .post("""{"query":"{ user { firstName } }"}""".toRequestBody("application/json".toMediaType())).build()
        val user = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java) }
        assertEquals(mapOf("user" to mapOf("firstName" to "12 rue des Lilas")), user["data"])
    }
}
