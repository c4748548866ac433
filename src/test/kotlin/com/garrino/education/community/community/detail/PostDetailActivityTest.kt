package com.garrino.education.community.community.detail

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.texts

/**
 * The post detail screen, opened as the feed opens it, shows the seeded post and its response
 * from the stand-in backend through the app's own view model and repository.
 */
@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsThePostAndItsResponses() {
        val intent = PostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p-1", "Comment simplifier 12/18 ?", null)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            if (list.texts().contains("alice")) return@repeat
            Thread.sleep(25)
        }
        val texts = list.texts()
        assertTrue(texts.toString(), texts.contains("Comment simplifier 12/18 ?"))
        assertTrue(texts.toString(), texts.contains("alice"))
    }
}
