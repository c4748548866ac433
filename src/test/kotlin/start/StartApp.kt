package start

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (build/start.sh), not a test: surefire leaves it out of `mvn test`. Starts the
 * stand-in, signs in the user given as -Dstart.user (none: a new user), launches the app and
 * writes the first screen's texts to target/start/screen.txt and its picture to screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun start() {
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let { AppStart.signIn(it) }
        val activity = AppStart.launch()
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(
            "Screen: ${activity.javaClass.name}\n" + AppStart.texts(activity).joinToString("\n") + "\n"
        )
        if (!AppStart.screenshot(activity, File(out, "screen.png"))) {
            File(out, "screen.txt").appendText("(no picture: the window of this screen isn't attached)\n")
        }
    }
}
