package com.garrino.education.community.premium

import android.os.Looper
import base.request.ErrorStatus
import base.request.LoadingState
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** The premium screen asks the store for its offers; without a Play Store none comes, and the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsOnlyTheStoresOffersAndStaysUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java,
            PremiumActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = activity.viewModel.state.value
            if (state != null && state !is LoadingState) {
                // The store answered no offer (no Play Store on the host): the screen lists none.
                assertTrue(state is ErrorStatus)
                assertEquals(0, activity.getBinding().offerList.childCount)
                val app = activity.application as EducationApplication
                assertFalse(runBlocking { app.userRepository.isPremium() })
                return
            }
            Thread.sleep(25)
        }
        error("no answer")
    }
}
