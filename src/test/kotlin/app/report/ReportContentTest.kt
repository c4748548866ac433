/*
 * Signs in, builds ReportContentViewModel for a post target and sends one report. It then polls
 * sendState until the state is a SuccessState or an ErrorStatus, and expects a SuccessState.
 */
package app.report

import android.os.Looper
import app.auth.AuthManager
import app.report2.ReportTarget
import base.request.ErrorStatus
import base.request.SuccessState
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** Reporting a post sends the report mutation to the stand-in backend, which accepts it. */
@RunWith(RobolectricTestRunner::class)
class ReportContentTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun sendsTheReport() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        val viewModel = ReportContentViewModel.Factory(app, ReportTarget.POST).create(ReportContentViewModel::class.java)
        viewModel.sendReportContent("Hors sujet", "spam", "p-1", "Fractions", null, null)
        // Each of up to 600 rounds idles the main looper. Until sendState is a SuccessState or an
        // ErrorStatus, each round also sleeps 25 ms.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.sendState.value is SuccessState<*> || viewModel.sendState.value is ErrorStatus<*>) return@repeat
            Thread.sleep(25)
        }
        // The state's toString is the failure message, so an error's content shows when the
        // assertion fails.
        assertTrue(viewModel.sendState.value.toString(), viewModel.sendState.value is SuccessState<*>)
    }
}
