package app.filter

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.SaveProfileContinuation
import app.onboarding.profile.establishmentText
import app.profile.OnboardingStepFragment
import app.util.ProfileSaveCallback
import com.garrino.education.community.R
import com.garrino.education.community.profile.ProfileCompletionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.waitFor
import java.time.Duration

/**
 * Profile completion's orientation intent: a student with no target yet opens its step, whose
 * search lists the stand-in's diplomas and jobs matching three typed letters; the job picked is
 * the profile's aim on the form, and the saved profile aims at it.
 */
@RunWith(RobolectricTestRunner::class)
class DiplomaAndJobSearchTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /** Dora's profile form (its steps' manager and the form), once its orientation intent field has opened the step. */
    private fun openTheOrientationIntentStep(): Pair<FragmentManager, ProfileCompletionFragment> {
        AppStart.signIn("dora@example.com")
        val activity = Robolectric.buildActivity(ProfileCompletionActivity::class.java).setup().get()
        val steps = activity.supportFragmentManager.fragments.first { it is OnboardingStepFragment }.childFragmentManager
        val form = steps.findFragmentByTag(ProfileCompletionFragment.TAG) as ProfileCompletionFragment
        waitFor { form.binding?.establishmentText?.visibility == View.VISIBLE }
        form.binding!!.establishmentText.performClick()
        return steps to form
    }

    @Test
    fun typedLettersListDiplomasAndJobsAndThePickIsSaved() {
        val (steps, form) = openTheOrientationIntentStep()
        // The orientation intent step, then its header (the pick or the hint) opens the search.
        waitFor { steps.findFragmentByTag(OrientationIntentSearchFragment.TAG)?.view?.findViewById<View>(R.id.text) != null }
        steps.findFragmentByTag(OrientationIntentSearchFragment.TAG)!!.requireView().requireViewById<View>(R.id.text).performClick()
        waitFor { steps.findFragmentByTag(FilterFragment.TAG)?.view != null }
        val search = steps.findFragmentByTag(FilterFragment.TAG)!!.requireView()

        search.requireViewById<EditText>(R.id.searchEditText).setText("inf")
        // The typed text is debounced: the clock moves on past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = search.requireViewById<RecyclerView>(R.id.recyclerView)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf("Diplômes", "Diplôme d'État d'infirmier", "Métiers", "Infirmier"), rows().map { it.text.toString() })

        rows().first { it.text == "Infirmier" }.performClick()
        waitFor { form.binding?.establishmentText?.text?.toString() == "Infirmier" }
        // Saved as the form's submit saves (its own field checks aside).
        val profile = form.profileCompletionViewModel
        profile.save(SaveProfileContinuation(profile, null), ProfileSaveCallback(2, profile))
        waitFor {
            val dora = BackendStandIn.table("users").first { it["email"] == "dora@example.com" }
            @Suppress("UNCHECKED_CAST")
            val orientation = (dora["services"] as Map<String, Any?>)["orientation"] as Map<String, Any?>
            orientation["targetProfession"] == "Infirmier" && orientation["targetDiploma"] == null
        }
    }

    /** A suggestion of the step (a sector of the profile's domain), picked then confirmed, is the aim saved. */
    @Test
    fun aSuggestionPickedIsTheAimSaved() {
        val (_, form) = openTheOrientationIntentStep()
        val walk = Walk(form.requireActivity())
        walk.shown("Que veux-tu faire plus tard ?")
        walk.tap("Soins infirmiers")
        walk.tap("Continuer")
        waitFor {
            val dora = BackendStandIn.table("users").first { it["email"] == "dora@example.com" }
            @Suppress("UNCHECKED_CAST")
            val orientation = (dora["services"] as Map<String, Any?>)["orientation"] as Map<String, Any?>
            orientation["targetProfession"] == "Soins infirmiers"
        }
    }
}
