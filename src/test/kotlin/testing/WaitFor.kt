package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper's work until [done] holds; fails after about thirty seconds. */
fun waitFor(done: () -> Boolean) {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper's work until [read] gives a value, and returns it; fails after about thirty seconds. */
fun <T : Any> waitForValue(read: () -> T?): T {
    var value: T? = null
    waitFor { value = read(); value != null }
    return value!!
}

/** As [waitFor], with the clock moving 50 ms a step, as animations, reveals and timers need it. */
fun waitForMoving(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** As [waitForValue], with the clock moving 50 ms a step. */
fun <T : Any> waitForValueMoving(read: () -> T?): T {
    var value: T? = null
    waitForMoving { value = read(); value != null }
    return value!!
}
