package com.garrino.education.community

import app.intro.IntroFragment
import com.garrino.education.community.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart

/** The launcher waits its second, then opens the intro for a new user and home for a user whose onboarding is complete. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun newUserSeesTheIntro() {
        val activity = AppStart.launch() as LoadingActivity
        assertTrue(activity.supportFragmentManager.findFragmentByTag(IntroFragment.TAG) is IntroFragment)
    }

    @Test
    fun onboardedUserGoesHome() {
        AppStart.signIn("alice@example.com")
        assertTrue(AppStart.launch() is HomeActivity)
    }
}
