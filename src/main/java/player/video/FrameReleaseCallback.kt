/*
 * Two callbacks share one target object: accept hands each value to the target as a
 * DownloadCompletionChecker, and updateRefreshRate writes vsync timings into the same target as a
 * PostContentState.
 */
package player.video

import functions.Consumer
import android.util.Log
import android.view.Display
import app.media.DownloadCompletionChecker

class FrameReleaseCallback(private val target: Any) : Consumer<Any?> {

    override fun accept(t: Any?) {
       (target as DownloadCompletionChecker).invoke(t)
    }

    fun updateRefreshRate(display: Display?) {
        val postContentState = target as PostContentState
        if (display != null) {
            // A 60 Hz display gives 1e9 / 60 = 16666666 ns per frame, so the adjusted value is
            // 16666666 * 80 / 100 = 13333332 ns.
            val refreshNs = (1000000000.0 / display.refreshRate).toLong()
            postContentState.vsyncDurationNs = refreshNs
            // Adjusted duration is 80% of the vsync duration.
            postContentState.adjustedVsyncDurationNs = refreshNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both durations get the same fixed negative value.
            postContentState.vsyncDurationNs = -9223372036854775807L
            postContentState.adjustedVsyncDurationNs = -9223372036854775807L
        }
    }
}
