package com.garrino.education.community.revision.zoom

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.garrino.education.community.BackendAddress
import com.garrino.education.community.EducationApplication
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * A downloadable image opens in the zoom screen; its save action downloads it into the gallery
 * (the media store's images).
 */
@RunWith(RobolectricTestRunner::class)
class ImageZoomTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aZoomedImageIsSavedToTheGallery() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        // Robolectric starts none of the manifest's content providers; Picasso's gives it a context
        // (once per run: the singleton outlives a test).
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        val url = BackendAddress.of("https://assets.example/img/fraction.png")
        val intent = Intent(app, ImageZoomActivity::class.java).putExtra("IMAGE_URL", url).putExtra("DOWNLOADABLE", true)
        val activity = Robolectric.buildActivity(ImageZoomActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(com.garrino.education.community.R.id.secondImage)!!
        assertEquals(View.VISIBLE, save.visibility)

        save.performClick()
        val resolver = shadowOf(app.contentResolver)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            resolver.insertStatements.firstOrNull()?.let { saved ->
                assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), saved.uri)
                assertEquals("fraction.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("the image was never saved")
    }
}
