package com.garrino.education.community.community.creation

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.signedInWalk
import testing.waitFor
import testing.waitForValue

/**
 * A signed-in pupil writes a question from the community tab: she picks the orientation topic,
 * types a title and a body, adds a picture from the gallery and a photo, goes on to the tags, picks one,
 * publishes, and the post reaches the stand-in under her name with its tag and pictures. A question
 * on the courses takes a level, a sector and a subject, one after another.
 */
@RunWith(RobolectricTestRunner::class)
class PostCreationTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    /** From the start, alice asks a question on [topic] from the community tab: its title and body typed under their hints. */
    private fun askQuestion(topic: String, titleHint: String, title: String, bodyHint: String, body: String): Walk {
        val walk = signedInWalk("alice@example.com")
        walk.tap("Communauté")
        walk.shown("Fiche : les temps du récit")
        walk.tap("Nouvelle publication")
        walk.tap("Poser une question")
        walk.tap(topic)
        walk.type(titleHint, title)
        walk.type(bodyHint, body)
        return walk
    }

    @Test
    fun aQuestionIsWrittenTaggedAndPublished() {
        val walk = askQuestion("Orientation", "Ta question sur l'orientation", "Quelle prépa choisir après le bac ?",
            "Pose ta question sur l'orientation", "J'hésite entre MPSI et PCSI.")
        // A picture from the gallery and a photo go with the body; the camera writes where it is told.
        val app = RuntimeEnvironment.getApplication()
        fun picture(name: String) = File(app.externalCacheDir, name).apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        walk.answers[Intent.ACTION_OPEN_DOCUMENT] = { Intent().setData(FileProvider.getUriForFile(app, "com.garrino.education.community.provider", picture("prepas.png"))) }
        walk.answers[MediaStore.ACTION_IMAGE_CAPTURE] = { request ->
            @Suppress("DEPRECATION") picture(request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!); Intent()
        }
        walk.tap("Galerie")
        walk.tap("Photo")
        walk.tap("Suivant")
        walk.tap("Choisis un thème d'orientation")
        walk.tap("Après le bac")
        walk.back()
        walk.tap("Poser la question")

        waitFor { BackendStandIn.table("posts").any { it["title"] == "Quelle prépa choisir après le bac ?" } }
        val post = BackendStandIn.table("posts").first { it["title"] == "Quelle prépa choisir après le bac ?" }
        assertEquals("u-alice", post["authorId"])
        assertEquals("J'hésite entre MPSI et PCSI.\n\n![]({{file0}})\n\n![]({{file1}})", post["text"])
        assertEquals(listOf("upload:0", "upload:1"), post["files"])
        assertEquals(true, "f-ori-bac" in post["facetIds"] as List<*>)
        walk.shown("Ta publication est envoyée.")
    }

    @Test
    fun aCoursQuestionIsTaggedWithALevelASectorAndASubject() {
        val walk = askQuestion("Cours", "Ta question sur les cours", "Comment réussir la dissertation ?",
            "Pose ta question sur les cours", "Je ne sais pas faire le plan.")
        walk.tap("Suivant")
        // Each pick moves the step on: the level, then the sector, then the subject.
        walk.tap("Choisis un niveau")
        walk.tap("Terminale")
        walk.back()
        walk.tap("Choisis un secteur")
        walk.tap("Santé")
        walk.back()
        walk.tap("Choisis une matière")
        walk.tap("Mathématiques")
        walk.back()
        walk.tap("Poser la question")

        val post = waitForValue { BackendStandIn.table("posts").firstOrNull { it["title"] == "Comment réussir la dissertation ?" } }
        assertEquals(setOf("f-lvl-term", "f-sec-sante", "f-sub-maths"), (post["facetIds"] as List<*>).filter { it.toString().matches(Regex("f-(lvl|sec|sub)-.*")) }.toSet())
    }
}
