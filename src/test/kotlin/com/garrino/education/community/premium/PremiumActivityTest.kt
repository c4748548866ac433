package com.garrino.education.community.premium

import android.widget.TextView
import app.obneza.ui.ObneZaFragment
import app.obneza.ui.TrialPeriodFragment
import base.request.SuccessState
import com.garrino.education.community.EducationApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * The premium screen pages between the pass and the solo plan under two tabs; the sheet lists the
 * offers that the store (the Play Store's stand-in) sells for the page shown, with their prices. A
 * tap on an offer expands the sheet, the next starts its purchase, which the store ends unpaid: the
 * user stays without premium.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun eachTabShowsItsPageAndOffersAndATapBuysNothing() {
        AppStart.signIn("alice@example.com")
        val activity = Robolectric.buildActivity(PremiumActivity::class.java,
            PremiumActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val binding = activity.getBinding()
        val offers = binding.offerList
        fun prices() = (0 until offers.childCount).map { (offers.getChildAt(it) as TextView).text.split(" · ").first() }
        fun shownPage() = activity.supportFragmentManager.fragments.single { it.isResumed }

        waitFor { offers.childCount > 0 && activity.supportFragmentManager.fragments.any { it.isResumed } }
        assertEquals(listOf("Pass", "Solo"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text })
        // The pass page and its offers (yearly, then monthly); its yearly offer's trial is told.
        assertTrue(shownPage() is ObneZaFragment)
        assertEquals(listOf("95,99 € / an", "11,99 € / mois"), prices())
        val trial = shownPage().requireView().findViewById<TextView>(com.garrino.education.community.R.id.obneza_trial_text)!!.text
        assertTrue(trial.toString(), trial.startsWith("7 ") && "essai gratuit" in trial)

        binding.tabLayout.getTabAt(1)!!.select()
        waitFor { shownPage() is TrialPeriodFragment }
        assertEquals(listOf("2,99 € / semaine", "7,99 € / mois"), prices())

        val sheet = activity.bottomSheetBehavior.value
        sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        waitFor { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        offers.getChildAt(0).performClick()
        waitFor { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(null, activity.viewModel.status.value)
        offers.getChildAt(0).performClick()
        waitFor { activity.viewModel.status.value is SuccessState }
        assertFalse(activity.isFinishing)
        val app = activity.application as EducationApplication
        assertFalse(runBlocking { app.userRepository.isPremium() })
    }
}
