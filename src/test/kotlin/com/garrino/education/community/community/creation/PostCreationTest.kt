package com.garrino.education.community.community.creation

import android.os.Looper
import android.widget.EditText
import androidx.core.view.isVisible
import app.auth.AuthManager
import app.community.tags.PostCreationFragment
import app.community.tags.PostCreationTagsFragment
import com.garrino.education.community.EducationApplication
import community.model.FilterType
import community.model.PostType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * A signed-in pupil writes a question on the post creation screen: she picks the orientation topic,
 * types a title and a body, goes on to the tags, picks one, publishes, and the post reaches the
 * stand-in under her name with its tag.
 */
@RunWith(RobolectricTestRunner::class)
class PostCreationTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aQuestionIsWrittenTaggedAndPublished() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "600eaae88bc486d42203c028")
        val intent = PostCreationActivity.IntentBuilder.createIntent(app, PostType.QUESTION)
        val activity = Robolectric.buildActivity(PostCreationActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        waitFor { activity.binding.includedBar.cardView.isVisible }

        activity.binding.includedBar.leftLayout.performClick()
        waitFor { fragments.findFragmentByTag(PostCreationFragment.TAG)?.view != null }
        val content = fragments.findFragmentByTag(PostCreationFragment.TAG) as PostCreationFragment
        content.binding!!.inputEditText.setText("Quelle prépa choisir après le bac ?")
        (content.presenter.contentContainer!!.getChildAt(0) as EditText).setText("J'hésite entre MPSI et PCSI.")

        activity.binding.backButton.performClick()
        waitFor { (fragments.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment)?.viewModel?.allTags?.isNotEmpty() == true }
        val tags = (fragments.findFragmentByTag(PostCreationTagsFragment.TAG) as PostCreationTagsFragment).viewModel
        tags.orientationTagNames += tags.allTags.first { it.category == FilterType.ORIENTATION }.id

        activity.binding.primaryButton.performClick()
        waitFor { BackendStandIn.table("posts").any { it["title"] == "Quelle prépa choisir après le bac ?" } }
        val post = BackendStandIn.table("posts").first { it["title"] == "Quelle prépa choisir après le bac ?" }
        assertEquals("u-alice", post["authorId"])
        assertEquals("J'hésite entre MPSI et PCSI.", post["text"])
        assertEquals(true, "f-ori-bac" in post["facetIds"] as List<*>)
    }
}
