package app.auth.dialog

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import app.analytics.enrich.Analytics
import app.auth.AuthType
import app.feed.FeedFragment
import app.onboarding.formation.FormationTypeFragment
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.addressInput
import app.onboarding.profile.cityInput
import app.onboarding.profile.diplomaText
import app.revision.RevisionFragment
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.profile.ProfileCompletionActivity
import com.garrino.education.community.revision.quiz.QuizActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BackendStandIn
import testing.StudentSeed
import testing.Walk
import testing.waitFor

/**
 * A signed-out user taps an action that needs an account, signs in on the prompt, and the action
 * goes on; the sign-in is recorded as the intro records it. Alice is a student here (her sectors
 * keep the orientation fields), whose profile lacks its formation type.
 */
@RunWith(RobolectricTestRunner::class)
class SignInPromptTest {
    init { StudentSeed.start() }

    @After fun stop() = StudentSeed.stop()

    private val app get() = RuntimeEnvironment.getApplication() as EducationApplication

    /** The analytics events sent from now on, by name. */
    private fun recordEvents() = mutableListOf<String>().also { events ->
        Analytics.client!!.add(object : Plugin {
            override val type = Plugin.Type.Destination
            override fun execute(event: BaseEvent): BaseEvent = event.also { events.add(it.eventType) }
        })
    }

    /** Types alice's e-mail and password on the sign-in screen that [host] started, and hands its answer back. */
    private fun signIn(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(DigiAuthActivity::class.java, request.intent).setup().get()
        auth.findViewById<TextView>(R.id.emailEditText)!!.text = "alice@example.com"
        auth.findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor { auth.findViewById<TextView>(R.id.passwordEditText) != null }
        auth.findViewById<TextView>(R.id.passwordEditText)!!.text = "alice-pass"
        auth.findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor { auth.isFinishing }
        shadowOf(host).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    }

    /** Opens the revision tab of the pupil's class and its quiz filter, as she taps it. */
    private fun openQuizList(): Pair<HomeActivity, RevisionFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_activity)).setup().visible().get()
        val revision = home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().single()
        row(revision, 2).findViewById<View>(R.id.filterQuiz)!!.performClick()
        return home to revision
    }

    /** The first row of the revision list of [type], scrolled to and laid out. */
    private fun row(revision: RevisionFragment, type: Int): View {
        val list = revision.binding!!.recyclerView
        var row: View? = null
        waitFor {
            val position = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getItemViewType(it) == type }
            position?.let {
                list.scrollToPosition(it)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                row = list.findViewHolderForAdapterPosition(it)?.itemView
            }
            row != null
        }
        return row!!
    }

    /** The activity [host] starts next of class [type], skipping the others. */
    private fun started(host: Activity, type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(host).nextStartedActivity?.takeIf { it.component?.className == type.name }; intent != null }
        return intent!!
    }

    @Test
    fun postCreationGoesOnAndTheProfileIsCompletedFromThePrompt() {
        val events = recordEvents()
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "600eaae88bc486d42203c028")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_notif)).setup().get()
        val feed = home.supportFragmentManager.findFragmentById(R.id.fragment) as FeedFragment
        feed.requireView().findViewById<View>(R.id.fab)!!.performClick()
        feed.requireView().findViewById<View>(R.id.subtitleView)!!.performClick()

        waitFor { feed.childFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        feed.childFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView().findViewById<View>(R.id.btnLogin)!!.performClick()
        signIn(home)

        // The question the user asked for is created, and the sign-in is recorded.
        assertEquals(PostCreationActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component?.className)
        assertEquals(true, "Logged in" in events)

        // Her profile is incomplete: the prompt opens its completion, where the diploma field
        // opens the formation type step; up leaves the step, then a picked type is the one shown.
        val opened = started(home, ProfileCompletionActivity::class.java)
        val completion = Robolectric.buildActivity(ProfileCompletionActivity::class.java, opened).setup().get()
        val steps = completion.supportFragmentManager.fragments.single().childFragmentManager
        val form = steps.fragments.single() as ProfileCompletionFragment
        waitFor { form.binding?.diplomaText?.visibility == View.VISIBLE }
        form.binding!!.diplomaText.performClick()
        waitFor { steps.fragments.singleOrNull() is FormationTypeFragment }
        shadowOf(completion).clickMenuItem(android.R.id.home)
        waitFor { steps.fragments.singleOrNull() is ProfileCompletionFragment }
        assertEquals(false, completion.isFinishing)
        form.binding!!.diplomaText.performClick()
        waitFor { (steps.fragments.singleOrNull() as? FormationTypeFragment)?.view != null }
        steps.fragments.single().requireView().findViewById<View>(R.id.firstTypeView)!!.performClick()
        steps.fragments.single().requireView().findViewById<View>(R.id.continueButton)!!.performClick()
        waitFor { form.binding?.diplomaText?.text?.isNotEmpty() == true }
        assertEquals(app.getString(R.string.formation_type_alternance), form.binding!!.diplomaText.text.toString())

        // With her mobile number and postal code typed, the form saves and returns to its caller.
        form.binding!!.cityInput.setText("75001")
        form.binding!!.addressInput.setText("612345678")
        form.binding!!.submitButton.performClick()
        waitFor { completion.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(completion).resultCode)
        val alice = BackendStandIn.table("users").single { it["email"] == "alice@example.com" }
        assertEquals("en alternance", ((alice["services"] as Map<*, *>)["orientation"] as Map<*, *>)["typeFormation"])
    }

    @Test
    fun aResourceAskedForBeforeSignInIsCreatedAfterIt() {
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "600eaae88bc486d42203c028")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_notif)).setup().get()
        val walk = Walk(home, follow = false)
        walk.tap("Non merci")
        walk.tap("Nouvelle publication")
        walk.tap("Partager une ressource")
        walk.tap("Se connecter")
        signIn(home)

        // The resource the user asked for is created, not a question.
        val creation = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(PostCreationActivity::class.java.name, creation.component?.className)
        assertEquals(PostType.RESOURCE, creation.getSerializableExtra("POST_TYPE"))
    }

    @Test
    fun aLockedQuizOfTheRevisionTabStartsAfterSignInOnThePrompt() {
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        // One quiz was already played on this device without an account: the next one asks for it.
        runBlocking { app.quizRepository.fetchQuestions("qz-pythagore-1", 3, 4) }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val (home, revision) = openQuizList()
        row(revision, 6).performClick()

        waitFor { revision.childFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        val prompt = revision.childFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()
        // The prompt also offers to register.
        prompt.findViewById<View>(R.id.btnRegister)!!.performClick()
        assertEquals(AuthType.REGISTER, started(home, DigiAuthActivity::class.java).getSerializableExtra("AUTH_TYPE"))
        prompt.findViewById<View>(R.id.btnLogin)!!.performClick()
        signIn(home)
        assertEquals("qz-fractions-1", started(home, QuizActivity::class.java).getStringExtra("QUIZ_ID"))
    }

    @Test
    fun theConnectedAccessPromptSignsInOrOpensThePremiumOffer() {
        val events = recordEvents()
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val (home, revision) = openQuizList()
        // The quiz list shows the connected-access prompt once: its premium action opens the offer.
        waitFor { revision.childFragmentManager.findFragmentByTag(ConnectedAccessDialogFragment.TAG)?.view != null }
        revision.childFragmentManager.findFragmentByTag(ConnectedAccessDialogFragment.TAG)!!.requireView()
            .findViewById<View>(R.id.premiumButton)!!.performClick()
        started(home, PremiumActivity::class.java)

        // Shown again (as the post screen shows it), its sign-in is recorded and it closes.
        ConnectedAccessDialogFragment().show(revision.childFragmentManager, ConnectedAccessDialogFragment.TAG)
        waitFor { revision.childFragmentManager.findFragmentByTag(ConnectedAccessDialogFragment.TAG)?.view != null }
        revision.childFragmentManager.findFragmentByTag(ConnectedAccessDialogFragment.TAG)!!.requireView()
            .findViewById<View>(R.id.primaryButton)!!.performClick()
        signIn(home)
        waitFor { revision.childFragmentManager.findFragmentByTag(ConnectedAccessDialogFragment.TAG) == null }
        assertEquals(true, "Logged in" in events)
    }
}
