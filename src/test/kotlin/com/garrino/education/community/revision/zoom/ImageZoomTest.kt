package com.garrino.education.community.revision.zoom

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.garrino.education.community.BackendAddress
import com.garrino.education.community.EducationApplication
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import java.time.Duration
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

/**
 * A downloadable image opens in the zoom screen; its save action downloads it into the gallery
 * (the media store's images). Double taps step the zoom through its scales, and a tap beside the
 * picture closes the screen.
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
        repeat(600) {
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

    @Test
    fun doubleTapsStepTheZoomAndATapBesideThePictureCloses() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        val intent = Intent(app, ImageZoomActivity::class.java)
            .putExtra("IMAGE_URL", BackendAddress.of("https://assets.example/img/fraction.png"))
        val activity = Robolectric.buildActivity(ImageZoomActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // The stand-in's file is no decodable picture: a 50 x 200 picture (narrower than the screen) stands in for the loaded one.
        val photo = activity.findViewById<PhotoView>(com.garrino.education.community.R.id.photoView)!!
        // A load still running would put its error picture in place of this one later.
        Picasso.get().cancelRequest(photo)
        photo.setImageDrawable(BitmapDrawable(activity.resources, Bitmap.createBitmap(50, 200, Bitmap.Config.ARGB_8888)))
        looper.idle()
        val picture = RectF(0f, 0f, 50f, 200f).also { photo.imageMatrix.mapRect(it) }

        fun touch(time: Long, action: Int, x: Float, y: Float) =
            MotionEvent.obtain(time, time, action, x, y, 0).also { photo.dispatchTouchEvent(it); it.recycle() }
        fun doubleTap() {
            val now = SystemClock.uptimeMillis()
            touch(now, MotionEvent.ACTION_DOWN, picture.centerX(), picture.centerY())
            touch(now + 20, MotionEvent.ACTION_UP, picture.centerX(), picture.centerY())
            touch(now + 100, MotionEvent.ACTION_DOWN, picture.centerX(), picture.centerY())
            touch(now + 120, MotionEvent.ACTION_UP, picture.centerX(), picture.centerY())
            looper.idleFor(Duration.ofMillis(500))
        }
        doubleTap()
        assertEquals(1.75f, photo.scale, 0.001f)
        doubleTap()
        assertEquals(3f, photo.scale, 0.001f)
        doubleTap()
        assertEquals(1f, photo.scale, 0.001f)
        assertFalse(activity.isFinishing)

        // A tap on the picture keeps the screen; a tap beside it closes the screen.
        assertTrue(picture.left > 10f)
        val now = SystemClock.uptimeMillis()
        touch(now, MotionEvent.ACTION_DOWN, picture.centerX(), picture.centerY())
        touch(now + 20, MotionEvent.ACTION_UP, picture.centerX(), picture.centerY())
        looper.idleFor(Duration.ofMillis(500))
        assertFalse(activity.isFinishing)
        val later = SystemClock.uptimeMillis()
        touch(later, MotionEvent.ACTION_DOWN, picture.left / 2, picture.centerY())
        touch(later + 20, MotionEvent.ACTION_UP, picture.left / 2, picture.centerY())
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(activity.isFinishing)
    }
}
