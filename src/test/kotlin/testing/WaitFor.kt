package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's work until [done] holds; fails after about ten seconds. */
fun waitFor(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
