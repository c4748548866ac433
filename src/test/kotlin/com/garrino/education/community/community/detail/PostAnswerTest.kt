package com.garrino.education.community.community.detail

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.garrino.education.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import stubs.BackendStandIn
import testing.texts
import testing.waitFor

/**
 * A signed-in user without a community pseudo answers a post from its detail screen: the pseudo
 * dialog comes first, then the response editor; the sent response reaches the stand-in and shows in
 * the list under the new pseudo.
 */
@RunWith(RobolectricTestRunner::class)
class PostAnswerTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun picksAPseudoThenAnswers() {
        AppStart.signIn("dina@example.com")
        val intent = PostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p-1", "Comment simplifier 12/18 ?", null)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        // Each poll measures the list and lays it out by hand in a 1080 by 6000 pixel box, so its
        // rows are bound before texts() searches them for the seeded author's name.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 6000); list.texts().contains("alice") }

        activity.binding.openEditorButton.performClick()
        // The dialog is looked up by its tag on each poll and counts as found only once its view
        // exists, since the fields below are read from that view.
        var dialog: SetPseudoDialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.findFragmentByTag(SetPseudoDialogFragment.TAG) as SetPseudoDialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<EditText>(R.id.inputField)!!.setText("dina_r")
        dialog!!.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor { activity.binding.editorContainer.isVisible }
        assertEquals("dina_r", BackendStandIn.table("users").single { it["id"] == "u-dina" }["userName"])

        (activity.binding.contentContainer.getChildAt(0) as EditText).setText("12 et 18 sont divisibles par 6.")
        // The editor's first content child is its text field; typing in it must leave the send
        // button enabled.
        assertTrue(activity.binding.sendButton.isEnabled)
        activity.binding.sendButton.performClick()
        waitFor { BackendStandIn.table("responses").any { it["authorId"] == "u-dina" } }
        assertEquals("12 et 18 sont divisibles par 6.", BackendStandIn.table("responses").single { it["authorId"] == "u-dina" }["text"])
        // The response shows under the pseudo chosen above once the list picks it up, found by the
        // same hand layout as before.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 6000); list.texts().contains("dina_r") }
    }
}
