package com.garrino.education.community.community.creation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.waitFor

/**
 * A signed-in pupil writes a question from the community tab: she picks the orientation topic,
 * types a title and a body, goes on to the tags, picks one, publishes, and the post reaches the
 * stand-in under her name with its tag.
 */
@RunWith(RobolectricTestRunner::class)
class PostCreationTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aQuestionIsWrittenTaggedAndPublished() {
        AppStart.signIn("alice@example.com")
        val walk = Walk(AppStart.launch())
        walk.tap("Communauté")
        walk.shown("Fiche : les temps du récit")
        walk.tap("Nouvelle publication")
        walk.tap("Poser une question")
        walk.tap("Orientation")
        walk.type("Ta question sur l'orientation", "Quelle prépa choisir après le bac ?")
        walk.type("Pose ta question sur l'orientation", "J'hésite entre MPSI et PCSI.")
        walk.tap("Suivant")
        walk.tap("Choisis un thème d'orientation")
        walk.tap("Après le bac")
        walk.back()
        walk.tap("Poser la question")

        waitFor { BackendStandIn.table("posts").any { it["title"] == "Quelle prépa choisir après le bac ?" } }
        val post = BackendStandIn.table("posts").first { it["title"] == "Quelle prépa choisir après le bac ?" }
        assertEquals("u-alice", post["authorId"])
        assertEquals("J'hésite entre MPSI et PCSI.", post["text"])
        assertEquals(true, "f-ori-bac" in post["facetIds"] as List<*>)
        walk.shown("Ta publication est envoyée.")
    }
}
