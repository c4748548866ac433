package com.garrino.education.community.community.detail

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.BackendStandIn
import testing.signedInWalk
import testing.waitFor
import testing.waitForMoving

/**
 * A signed-in pupil, from the start, uses a post's controls in the community tab by the words
 * they carry: she reports someone else's question from its menu ("Options") and claps it, then
 * answers her own post and claps bruno's response there; each reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageWalkTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun reportsClapsAnswersAndClapsAResponse() {
        val walk = signedInWalk("alice@example.com")
        walk.tap("Communauté")
        walk.swipeUpTo("Comment simplifier 12/18 ?")
        walk.tap("Comment simplifier 12/18 ?")

        walk.tap("Options")
        walk.tap("Signaler")
        walk.tap("Choisis un motif")
        walk.tap("Spam")
        walk.tap("Signaler")
        waitFor { BackendStandIn.table("reports").isNotEmpty() }
        val report = BackendStandIn.table("reports").single()
        assertEquals(listOf("p-1", "spam", "u-alice"), listOf(report["contentId"], report["reasonSlug"], report["reporterSsoId"]))

        walk.tap("Applaudir")
        waitForMoving { BackendStandIn.table("posts").first { it["id"] == "p-1" }["clapCount"] == 3 }

        walk.back()
        walk.tap("Fiche : les temps du récit")
        walk.tap("Répondre")
        walk.type("Ta réponse", "Le passé simple pour les actions, l'imparfait pour le décor.")
        walk.tap("Envoyer")
        waitFor { BackendStandIn.table("responses").any { it["authorId"] == "u-alice" && it["postId"] == "p-2" } }
        assertEquals("Le passé simple pour les actions, l'imparfait pour le décor.", BackendStandIn.table("responses").single { it["authorId"] == "u-alice" && it["postId"] == "p-2" }["text"])

        walk.swipeUpTo("bruno")
        walk.tap("Applaudir", after = "bruno")
        waitForMoving { BackendStandIn.table("responses").first { it["id"] == "r-2" }["clapCount"] == 2 }
    }
}
