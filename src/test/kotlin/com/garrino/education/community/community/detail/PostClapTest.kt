package com.garrino.education.community.community.detail

import android.view.View
import android.widget.TextView
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStandIn
import testing.waitForMoving

/**
 * A signed-in pupil claps twice on someone else's post in its detail screen: the claps reach the
 * stand-in and the post's count shows the new total.
 */
@RunWith(RobolectricTestRunner::class)
class PostClapTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun clapsReachTheStandInAndTheCount() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        val intent = PostDetailActivity.createIntent(app, "p-1", "Comment simplifier 12/18 ?", null)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitForMoving { list.measure(0, 0); list.layout(0, 0, 1080, 6000); list.findViewById<TextView>(R.id.tvTvLikeCount)?.text == "2" }

        repeat(2) { list.findViewById<View>(R.id.btnAnimationClap)!!.performClick() }
        waitForMoving { BackendStandIn.table("posts").first { it["id"] == "p-1" }["clapCount"] == 4 }
        waitForMoving { list.findViewById<TextView>(R.id.tvTvLikeCount)?.text == "4" }
    }
}
