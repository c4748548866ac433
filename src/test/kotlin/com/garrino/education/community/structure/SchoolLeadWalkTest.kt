package com.garrino.education.community.structure

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.waitForValue

/**
 * From the start, a student whose profile lacks its aim and phone completes it (the aim found by
 * the diploma and job search, the formation type, the phone), goes on to the schools suggested
 * for her aim, opens a school's page from the list, adds the school to her selection, and sends
 * her selection: the lead holds her own values under their names.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolLeadWalkTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aStudentCompletesHerProfileOpensASchoolAndSendsHerSelection() {
        AppStart.signIn("dora@example.com")
        val walk = Walk(AppStart.launch())
        walk.tap("Établissement")
        walk.tap("Que veux-tu faire plus tard ?")
        walk.type("Que veux-tu faire plus tard ?", "infirm")
        walk.tap("Diplôme d'État d'infirmier")
        walk.tap("Continuer")
        walk.type("Téléphone portable", "0612345678")
        walk.tap("Passer")
        walk.tap("Philosophie")
        walk.tap("Valider")
        walk.tap("Commencer")

        // The home opens the schools suggested for her aim, her target city's first (selected); a
        // school's page opens from its row and adds it to her selection.
        walk.shown("Suivant (1)")
        assertEquals(listOf("Université de Lyon", "Institut de formation en soins infirmiers"), walk.texts().filter { it.isNotEmpty() }.drop(1).dropLast(1))
        walk.tap("Voir la fiche", after = "Institut de formation en soins infirmiers")
        walk.shown("IFSI")
        assertEquals("Institut de formation en soins infirmiers", walk.texts().first())
        walk.tap("Ajouter à ma sélection")
        walk.back()
        walk.tap("Suivant (2)")
        walk.tap("Valider")

        @Suppress("UNCHECKED_CAST")
        val lead = waitForValue { BackendStandIn.table("leads").firstOrNull() }["user"] as Map<String, Any?>
        assertEquals(
            mapOf("firstName" to "Dora", "lastName" to "Lemaire", "currentZipcode" to "69001", "targetCity" to "Lyon",
                "targetDiploma" to "Diplôme d'État d'infirmier", "phone" to "+33612345678"),
            lead.filterKeys { it in listOf("firstName", "lastName", "currentZipcode", "targetCity", "targetDiploma", "phone") },
        )
    }
}
