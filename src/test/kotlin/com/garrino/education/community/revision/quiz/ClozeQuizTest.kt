package com.garrino.education.community.revision.quiz

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.auth.AuthManager
import app.cloze.view.AnswerField
import app.quiz.missingtext.MissingTextAnswerSheet
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.result.QuizResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sellelia.SelleLiaFragment
import stubs.BackendStandIn
import testing.Walk
import testing.waitFor

/**
 * A quiz whose exercise holds a gap filled from suggestions and a gap the pupil types is played on
 * the quiz screen as a pupil taps: the suggestion is picked, the word typed, the answers checked,
 * and the quiz ends on its result with both points.
 */
@RunWith(RobolectricTestRunner::class)
class ClozeQuizTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun <T> until(read: () -> T?): T {
        var value: T? = null
        waitFor { value = read(); value != null }
        return value!!
    }

    private fun View.gaps(): List<AnswerField> =
        if (this is AnswerField) listOf(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).gaps() } }.orEmpty()

    private fun View.radioButtons(): List<RadioButton> =
        if (this is RadioButton) listOf(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).radioButtons() } }.orEmpty()

    @Test
    fun aQuizWithASuggestedGapAndATypedGapPlaysToItsResult() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")

        val intent = QuizActivity.createIntent(app, "qz-accords-1", "Quiz : les accords", "ch-accords", null)
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        val exercise = until { quiz.supportFragmentManager.findFragmentByTag("EXERCISE_TAGex-ac-1") }
        val typed = until { exercise.childFragmentManager.fragments.filterIsInstance<SelleLiaFragment>().firstOrNull()?.view }

        // A tap on the suggested gap, where it shows its placeholder, opens its answer sheet; the pupil picks "sont".
        Walk(quiz).tap("Ta réponse")
        val sheet = until { exercise.childFragmentManager.findFragmentByTag(MissingTextAnswerSheet.TAG)?.view }
        val choices = until { sheet.radioButtons().takeIf { it.size == 2 } }
        choices.single { it.text == "sont" }.performClick()
        // The pupil types the typed gap's word.
        typed.gaps().single().binding!!.input.setText("belles")

        // Both gaps are filled: the button checks the answers, and once they are saved moves on.
        until { quiz.binding.actionButton.takeIf { it.visibility == View.VISIBLE } }.performClick()
        waitFor { quiz.viewModel.answerState is QuizState.QuizStateFlagged }
        quiz.binding.actionButton.performClick()

        val result = until { quiz.supportFragmentManager.findFragmentByTag(QuizResultFragment.TAG)?.view }
        assertEquals("2/2", until { result.findViewById<TextView>(R.id.subtitleText)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }
}
