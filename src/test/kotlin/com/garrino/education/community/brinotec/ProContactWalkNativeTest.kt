package com.garrino.education.community.brinotec

import com.garrino.education.community.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import stubs.BackendStandIn
import testing.signedInWalk
import testing.waitFor

/**
 * From the start, a seeded pupil goes from the profile tab to the premium screen's pro offer, opens the pass's
 * contact form, picks a service in its list, fills the form and sends it, all by the words the
 * screens show: the form reaches the stand-in and the pro offer page says it was sent. The screens
 * are measured with real text metrics (NATIVE graphics), as a phone lays them out: the pro offer
 * sits above the offers' sheet only then.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProContactWalkNativeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun theProContactFormIsSent() {
        val walk = signedInWalk("alice@example.com")
        val app = RuntimeEnvironment.getApplication()
        walk.tap("Profil")
        walk.tap("Passer Premium")
        // The offers come in a sheet over the page's foot; the page settles before the pupil reads on.
        walk.shown("11,99 € / mois")
        walk.settle(3000)
        walk.tap("Découvre l'offre Pro")
        walk.tap("Le Pass pour mon établissement")
        walk.tap("Choisir les services")
        waitFor { walk.settle(100); "Orientation" in walk.texts() }
        walk.tap("Orientation")
        walk.tap("Valider")
        walk.type("Prénom", "Alice")
        walk.type("Nom", "Martin")
        walk.type("Adresse e-mail", "alice@example.com")
        walk.type("Téléphone", "0601020304")
        walk.type("Message", "Lycée Victor Hugo")
        walk.tap("Envoyer")

        waitFor { walk.settle(100); app.getString(R.string.contact_form_activity_contact_success_message) in walk.texts() }
        assertEquals(BrinoTecActivity::class.java, walk.top.javaClass)
        val sent = Gson().fromJson(BackendStandIn.table("contacts").single()["form"] as String, Map::class.java)
        assertEquals(mapOf("type" to "obneza", "prenom" to "Alice", "nom" to "Martin", "email" to "alice@example.com",
            "phone" to "0601020304", "services" to listOf("Orientation"), "message" to "Lycée Victor Hugo"), sent)
    }
}
