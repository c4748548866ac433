/*
 * Each test signs in a seeded account, opens ProfileCompletionActivity and drives it with Walk by
 * visible labels. It then reads the saved user straight from BackendStandIn's users table. The
 * first test covers the last name, the country search and the newsletter choice. The second shows
 * that a short postal code is refused on its own field, which leaves the activity open and the
 * stored code unchanged. A valid code is then saved along with the mobile number.
 */
package app.onboarding.profile

import android.app.Activity
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.google.android.material.textfield.TextInputLayout
import com.garrino.education.community.profile.ProfileCompletionActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.StudentSeed
import testing.Walk

/**
 * The profile form opened from the app (ProfileCompletionActivity), filled and submitted with its
 * own button as a user taps: what it saves reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCompletionTest {
    /**
     * Runs for each test instance, so every test starts from a freshly seeded backend.
     */
    init { StudentSeed.start() }

    @After fun stop() = StudentSeed.stop()

    private val app = RuntimeEnvironment.getApplication() as EducationApplication

    /**
     * The sign-in runs to completion inside runBlocking before the activity is built, so the form
     * opens for that account.
     */
    private fun openForm(email: String, password: String): Walk {
        runBlocking { AuthManager(false, app).signIn(null, email, password) }
        val form = Robolectric.buildActivity(ProfileCompletionActivity::class.java, ProfileCompletionActivity.createIntent(app)).setup().get()
        return Walk(form).apply { settle(3000) }
    }

    /**
     * single() fails if the email is absent or appears more than once.
     */
    private fun user(email: String) = BackendStandIn.table("users").single { it["email"] == email }

    @Test
    fun aUserOfAnotherCountryGivesTheirNameAndCountry() {
        val walk = openForm("bruno@example.com", "bruno-pass")
        walk.type("Nom", "Petitjean")
        walk.tap("Pays")
        walk.type("Rechercher un pays", "Belg")
        walk.tap("Belgium")
        walk.tap("Pas de newsletter")
        walk.tap("Annuler")

        assertEquals(Activity.RESULT_OK, shadowOf(walk.top).resultCode)
        val bruno = user("bruno@example.com")
        assertEquals(listOf("Bruno", "Petitjean"), listOf(bruno["firstName"], bruno["lastName"]))
        // Picking "Belgium" from the search for "Belg" is stored as the country code "BE".
        assertEquals("BE", (bruno["address"] as Map<*, *>)["countryCode"])
        // Tapping "Pas de newsletter" stores the newsletter flag as false.
        assertEquals(mapOf("garriNo" to false), bruno["newsletters"])
    }

    @Test
    fun aStudentsPostalCodeAndMobileNumberAreCheckedThenSaved() {
        // Alice (a student here) still has to pick her formation type.
        val walk = openForm("alice@example.com", "alice-pass")
        // The formation type has to be chosen and continued past before the contact fields are
        // filled.
        walk.tap("Diplôme")
        walk.tap("En alternance")
        walk.tap("Continuer")
        walk.type("Téléphone portable", "0612345678")
        // Four digits, which the form refuses.
        walk.type("Code postal", "6900")
        walk.tap("Annuler")

        // The postal code's own field shows the error.
        assertEquals("Code postal invalide", walk.top.findViewById<TextInputLayout>(R.id.thirdInputLayout)!!.error)
        assertFalse(walk.top.isFinishing)
        // Still the seeded "75001", so nothing was saved by the refused attempt.
        assertEquals("75001", (user("alice@example.com")["address"] as Map<*, *>)["postalCode"])

        walk.type("Code postal", "69003")
        walk.tap("Annuler")
        assertEquals(Activity.RESULT_OK, shadowOf(walk.top).resultCode)
        val alice = user("alice@example.com")
        assertEquals("69003", (alice["address"] as Map<*, *>)["postalCode"])
        // The typed "0612345678" is stored with its leading 0 replaced by +33.
        assertEquals("+33612345678", alice["phone"])
    }
}
