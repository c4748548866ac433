package com.garrino.education.community.premium

import android.widget.TextView
import base.request.ExamListHolder
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * The premium screen lists the offers that the store (the Play Store's stand-in) sells, with their
 * prices; a tap on one starts its purchase, which the store ends unpaid: the user stays without
 * premium.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun listsTheStoresOffersAndATapBuysNothing() {
        AppStart.signIn("alice@example.com")
        val activity = Robolectric.buildActivity(PremiumActivity::class.java,
            PremiumActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val offers = activity.getBinding().offerList
        waitFor { offers.childCount > 0 }
        // The pass (yearly, then monthly), then the solo plans (weekly, then monthly).
        assertEquals(listOf("95,99 € / an", "11,99 € / mois", "2,99 € / semaine", "7,99 € / mois"),
            (0 until offers.childCount).map { (offers.getChildAt(it) as TextView).text.split(" · ").first() })

        offers.getChildAt(0).performClick()
        waitFor { activity.viewModel.status.value is ExamListHolder }
        assertFalse(activity.isFinishing)
        val app = activity.application as EducationApplication
        assertFalse(runBlocking { app.userRepository.isPremium() })
    }
}
