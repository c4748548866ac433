package com.garrino.education.community

import com.garrino.education.community.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.chooseTerminaleAndMathsThenStart

/**
 * A new user registers from the intro, and the app asks for the profile: the name fields, France
 * (which shows the postal code and the status, whose steps follow), the newsletter answer, then
 * the form's own button saves it; class choice, weak subjects and the onboarding end lead home.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterWalkComposeTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aNewUserRegistersAndCompletesTheProfile() {
        val walk = Walk(AppStart.launch())
        walk.tap("Créer un compte")
        walk.type("Adresse e-mail", "nina@example.com")
        walk.tap("Continuer")
        walk.type("Mot de passe", "Nina-pass1!")
        walk.tap("Créer un compte")
        walk.settle(3000)

        walk.type("Prénom", "Nina")
        walk.type("Nom", "Lefort")
        walk.tap("Pays")
        walk.tap("France")
        walk.type("Code postal", "69003")
        walk.tap("Statut")
        for (choice in listOf("Lycéen", "Terminale", "Bac général", "Mathématiques")) {
            walk.tap(choice)
            walk.tap("Valider")
        }
        walk.tap("Recevoir la newsletter")
        walk.tap("Passer")
        walk.settle(3000)
        walk.chooseTerminaleAndMathsThenStart()
        assertTrue(walk.top is HomeActivity)

        val nina = BackendStandIn.table("users").single { it["email"] == "nina@example.com" }
        assertEquals(listOf("Nina", "Lefort"), listOf(nina["firstName"], nina["lastName"]))
        assertEquals(mapOf("country" to "France", "countryCode" to "FR", "postalCode" to "69003"), nina["address"])
        assertEquals("high-school", (nina["situation"] as Map<*, *>)["status"])
        assertEquals(mapOf("garriNo" to true), nina["newsletters"])
    }
}
