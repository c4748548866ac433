package com.garrino.education.community

import app.feed.FeedFragment
import app.intro.IntroFragment
import app.profile.ProfileFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garrino.education.community.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import testing.waitForMoving

/** The launcher waits its second, then opens the intro for a new user and home for a user whose onboarding is complete, whose tabs she moves between. */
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
    fun onboardedUserGoesHomeAndMovesBetweenTabs() {
        AppStart.signIn("alice@example.com")
        val home = AppStart.launch() as HomeActivity
        // From the feed, once its posts show, to the profile: the feed cancels their image loads as it goes.
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val shown = { home.supportFragmentManager.findFragmentById(R.id.fragment) }
        tabs.selectedItemId = R.id.action_notif
        waitForMoving { ((shown() as? FeedFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        tabs.selectedItemId = R.id.action_profile
        waitForMoving { shown() is ProfileFragment }
    }
}
