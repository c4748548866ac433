/*
 * The first test polls the FAQ screen's QuestionAdapter until its items arrive. It then builds and
 * binds a holder for each item by hand and compares the texts. The second test taps a category
 * label through Walk and compares which of the two known questions stay on screen, before and
 * after a second tap on the same label.
 */
package com.garrino.education.community.faq

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.QuestionAdapter
import com.garrino.education.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.Walk

/** The FAQ screen lists the questions of the FAQ document the stand-in serves, with their answers. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {
    /**
     * A fresh backend is started for each test method, and its address goes under app.backend.
     */
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    /**
     * The property is cleared so the next test starts from scratch.
     */
    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsTheServedQuestions() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list: RecyclerView = activity.findViewById(R.id.recyclerView)!!
        // The screen loads asynchronously: at most 600 tries, 25 ms apart, give about 15 seconds.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val adapter = list.adapter as QuestionAdapter
            // Position 0 is not a question, which is why the loop below starts at 1, and more than
            // one item means questions have arrived.
            if (adapter.itemCount > 1) {
                val shown = (1 until adapter.itemCount).map { position ->
                    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position)) as QuestionAdapter.QuestionHolder
                    adapter.bindViewHolder(holder, position)
                    "${holder.binding.subtitleText.text} | ${holder.binding.titleText.text}"
                }
                // Each string reads subtitle, then title: the question, then its answer.
                assertEquals(listOf(
                    "Comment changer mon mot de passe ? | Depuis l'écran de connexion, touchez « Mot de passe oublié ».",
                    "Comment résilier ? | Depuis les abonnements de votre compte Google Play.",
                ), shown)
                return
            }
            Thread.sleep(25)
        }
        // This is reached only if all 600 tries ended with at most one item.
        error("no questions")
    }

    /** A category narrows the questions to its own; a second tap on it shows them all again. */
    @Test
    fun aCategoryNarrowsTheQuestionsUntilTappedAgain() {
        val walk = Walk(Robolectric.buildActivity(FaqActivity::class.java).setup().get())
        val questions = listOf("Comment changer mon mot de passe ?", "Comment résilier ?")
        walk.tap("Compte")
        // After the first tap on "Compte", only the first question is still among the visible
        // texts.
        assertEquals(questions.take(1), walk.texts().filter { it in questions })
        walk.tap("Compte")
        assertEquals(questions, walk.texts().filter { it in questions })
    }
}
