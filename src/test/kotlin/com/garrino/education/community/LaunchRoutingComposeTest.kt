package com.garrino.education.community

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import start.AppStart
import testing.waitFor
import java.time.Duration

/** The launcher waits its second, then opens the intro for a new user and home for a user whose onboarding is complete, whose tabs she moves between. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    /** Waits for [done] with the clock moving, as the tabs' reveal needs it to. */
    private fun moving(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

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
        moving { ((shown() as? FeedFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        tabs.selectedItemId = R.id.action_profile
        moving { shown() is ProfileFragment }
    }
}
