package com.garrino.education.community.home

import android.content.ComponentName
import android.content.pm.ActivityInfo
import app.dashboard.NavigationFragment
import app.dashboard.OpenHomeSecondaryAction
import app.feed.FeedFragment
import com.garrino.education.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import testing.waitFor

/**
 * The dashboard's academy card asks for the home screen's feed tab: the open home screen, being
 * single-task, gets the intent (as Android hands it on) and shows the feed in place of the
 * dashboard, instead of a second home screen being stacked.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun theAcademyCardOpensTheFeedTabOfTheOpenHomeScreen() {
        AppStart.signIn("alice@example.com")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.fragment)
        assertTrue(dashboard is NavigationFragment)

        OpenHomeSecondaryAction(dashboard!!).invoke()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // A single-task activity that is open gets the intent through onNewIntent.
        val info = home.packageManager.getActivityInfo(ComponentName(home, HomeActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        controller.newIntent(next)

        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragment) is FeedFragment }
    }
}
