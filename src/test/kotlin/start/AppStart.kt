package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.auth.AuthManager
import app.auth.AuthType
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.LoadingActivity
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BackendStandIn
import testing.ComposeTree
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as Android does, on a phone that is online: the manifest's
 * Application and providers, then the launcher activity, against the backend stand-in. Used by the
 * start command (StartApp) and the walks from the start (LaunchRoutingComposeTest, ...).
 */
object AppStart {

    /** Starts a fresh stand-in and points the app's address setting at it. */
    fun startBackend() {
        System.setProperty("app.backend", BackendStandIn.start())
    }

    fun stopBackend() {
        BackendStandIn.stop()
        System.clearProperty("app.backend")
    }

    /**
     * Signs the seeded user [email] in through the app's AuthManager, as the sign-in screen does,
     * and keeps on this device the class and weak subjects that the seed's "device" block gives
     * (what the class-choice and weak-subject screens store).
     */
    fun signIn(email: String) {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val user = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
            .getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }
        runBlocking { AuthManager(false, app).signIn(null, email, user["password"].asString) }
        app.recordAuthType(AuthType.SIGN_IN)
        user.getAsJsonObject("device")?.let { device ->
            app.userConfigRepository.saveSelection(device["level"].asString, device["class"].asString)
            app.userConfigRepository.saveWeakSubjects(device.getAsJsonArray("weakSubjects").map { it.asString })
        }
    }

    /**
     * Launches LoadingActivity and runs the main looper in real time (its timer waits 1 s, the
     * stand-in answers over loopback), following each activity of the app that is started;
     * returns the activity on screen once nothing has changed for [quietMillis].
     */
    fun launch(quietMillis: Long = 2500): Activity {
        // Frames only as the clock moves (a frame each 16 ms), as on a device: the home screen's
        // endless animation would otherwise draw frames forever at one instant.
        ShadowChoreographer.setPaused(true)
        // Android creates the manifest's content providers as the process starts; Robolectric
        // creates none. Picasso's gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.com.squareup.picasso")
        // The manifest's startup provider runs WorkManagerInitializer, which initializes WorkManager
        // with the default configuration (the Application gives none). Its instance is static and
        // outlives a test's application, so each start sets its own.
        val app = RuntimeEnvironment.getApplication()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        // FileProvider reads its roots once per process into a static cache; each test's files lie
        // in a directory of its own, so each start has them read anew.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // A phone that runs the app is online; Robolectric's network has no internet capability unless told.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        var activity: Activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        var changed = System.currentTimeMillis()
        while (System.currentTimeMillis() - changed < quietMillis) {
            // Bounded steps of the paused clock: an endless animation can't hold the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(activity).nextStartedActivity
            // Robolectric keeps each start in a second list too, the one testing.Walk follows: the
            // start followed here leaves it as well, or a walk from here would open it again.
            shadowOf(activity).nextStartedActivityForResult
            val target = next?.component?.takeIf { it.packageName == activity.packageName }
            if (target != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(target.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                changed = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        return activity
    }

    /** The texts that the activity's window shows, in view-tree order, Compose texts included. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewRootForTest) found += ComposeTree.texts(view).filter { it.isNotBlank() }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Draws the activity's window into a PNG file (needs the NATIVE graphics mode); false when it isn't attached. */
    fun screenshot(activity: Activity, file: File): Boolean {
        if (!activity.window.decorView.isAttachedToWindow) return false
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }
}
