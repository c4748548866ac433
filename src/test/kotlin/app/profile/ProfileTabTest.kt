/*
 * Tests the profile tab of HomeActivity, with BackendStandIn started in init and stopped after
 * each test. openTab signs in through AuthManager, saves a class selection and opens home on the
 * profile tab. tab() and withText then find the tab fragment and a shown view by its text. The
 * first test taps each row and checks the intent it starts or the fragment it places. The second
 * launches the tab's authRequest and signs a second account in on DigiAuthActivity. The third
 * checks both the cancel and the confirm paths of account deletion.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.auth.AuthManager
import app.auth.AuthType
import app.community.ui.MyPostsFragment
import base.request.AuthRequestParam
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.about.AboutActivity
import com.garrino.education.community.community.CommunityPolicyActivity
import com.garrino.education.community.faq.FaqActivity
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.profile.ChangeClassPreferencesActivity
import com.garrino.education.community.profile.ProfileCompletionActivity
import kotlinx.coroutines.runBlocking
import midavo.MidaVoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.Walk
import testing.signedInWalk
import testing.waitFor

/**
 * The home screen's profile tab: its rows open their screens, a sign-in from it shows the new
 * account, and its account deletion signs the deleted user out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private val app = RuntimeEnvironment.getApplication() as EducationApplication

    /**
     * The class selection is needed later: the sign-in test reads getSelectedClass()!!, which
     * would throw without it.
     */
    private fun openTab(email: String, password: String): HomeActivity {
        runBlocking { AuthManager(false, app).signIn(null, email, password) }
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "60b4b01e7c7ffd231e21c68e")
        return Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_profile)).setup().get()
    }

    /**
     * single() fails unless exactly one ProfileFragment is attached.
     */
    private fun HomeActivity.tab() = supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. isShown
     * skips copies that are hidden or inside hidden parents.
     */
    private fun View.withText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    @Test
    fun eachRowOpensItsScreen() {
        val home = openTab("alice@example.com", "alice-pass")
        val tab = home.tab()
        // The account email appearing is the sign that the user has been read.
        waitFor { tab.requireView().withText("alice@example.com") != null }
        val rows = mapOf(
            "Passer Premium" to PremiumActivity::class.java,
            "Découvrir nos services" to PremiumActivity::class.java,
            "Aide" to FaqActivity::class.java,
            "Conditions d'utilisation" to CommunityPolicyActivity::class.java,
            "Version 2.4.12" to AboutActivity::class.java,
            "Terminale" to ChangeClassPreferencesActivity::class.java,
        )
        val walk = Walk(home, follow = false)
        walk.tap("Non merci") // the first start asks for notifications
        // mapOf keeps insertion order. Each nextStartedActivity takes one recorded intent, so a
        // row that starts nothing yields null and fails with its label as the message.
        for ((text, screen) in rows) {
            walk.tap(text)
            assertEquals(text, screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
        walk.tap("Nous contacter")
        // Action and URI scheme are compared as one pair, so both must match.
        assertEquals(Intent.ACTION_VIEW to "mailto", shadowOf(home).nextStartedActivity?.let { it.action to it.data?.scheme })
        walk.tap("Partager l'application")
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity?.action)

        // The community rows open the user's responses and posts in place of the tab.
        walk.tap("Mes réponses")
        assertEquals(MidaVoFragment.TAG, home.supportFragmentManager.findFragmentByTag(MidaVoFragment.TAG)?.tag)
        // Pops the responses screen so that the tab's rows are shown again before the next tap.
        home.supportFragmentManager.popBackStackImmediate()
        walk.tap("Mes publications")
        assertEquals(MyPostsFragment.TAG, home.supportFragmentManager.findFragmentByTag(MyPostsFragment.TAG)?.tag)
    }

    @Test
    fun aSignInFromTheTabShowsTheNewAccountAndAsksForItsProfile() {
        val home = openTab("alice@example.com", "alice-pass")
        val tab = home.tab()
        waitFor { tab.requireView().withText("alice@example.com") != null }

        // The tab's sign-in (its login button's request), then Bruno signs in on the sign-in screens.
        tab.authRequest.launch(AuthRequestParam(AuthType.SIGN_IN, app.userConfigRepository.getSelectedClass()!!.product.id))
        val walk = Walk(home)
        walk.settle()
        // After settling, the screen on top must be the sign-in activity.
        assertEquals(DigiAuthActivity::class.java, walk.top.javaClass)
        walk.type("Adresse e-mail", "bruno@example.com")
        walk.tap("Continuer")
        walk.type("Mot de passe", "bruno-pass")
        walk.tap("Se connecter")
        walk.settle(3000)

        // The tab shows Bruno, whose profile is incomplete: its completion is opened.
        waitFor { tab.requireView().withText("bruno@example.com") != null }
        // The incomplete profile of the newly signed-in account makes the completion screen the
        // top one.
        assertEquals(ProfileCompletionActivity::class.java, walk.top.javaClass)
    }

    @Test
    fun aPupilDeletesHerAccountAndIsSignedOutToTheIntro() {
        val walk = signedInWalk("alice@example.com")
        walk.tap("Profil")
        walk.shown("Supprimer mon compte") // her account's rows show once it is read,
        walk.settle() // and are placed on the next frames
        // Reads the table on each call, so it reflects the state after each step.
        fun alice() = BackendStandIn.table("users").filter { it["email"] == "alice@example.com" }

        // The dialog's cancel keeps everything.
        walk.tap("Supprimer mon compte")
        walk.tap("Cancel")
        // Cancelling leaves the single user row in place and the session signed in.
        assertEquals(1, alice().size)
        assertTrue("alice@example.com" in walk.texts() && app.userRepository.isLoggedIn())

        // "Oui, supprimer": she is removed from the backend, signed out, and the app starts again at the intro.
        walk.tap("Supprimer mon compte")
        walk.tap("Oui, supprimer")
        walk.shown("Créer un compte")
        // The confirmed deletion removes every row with that email.
        assertEquals(emptyList<Any>(), alice())
        assertFalse(app.userRepository.isLoggedIn())
        assertTrue("Se connecter" in walk.texts())
    }
}
