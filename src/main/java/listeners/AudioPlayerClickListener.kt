package listeners

import android.view.View
import com.garrino.education.community.view.AudioPlayerView

/**
 * Listener for managing clicks on the play/pause button of the [AudioPlayerView].
 *
 * This class implements the [View.OnClickListener] interface and is responsible for handling user
 * interactions on the play/pause button. It interacts with the provided [AudioPlayerView] instance
 * to control audio playback.
 *
 * @property audioPlayerView The [AudioPlayerView] instance associated with the play/pause button.
 */
class AudioPlayerClickListener(private val audioPlayerView: AudioPlayerView) :
    View.OnClickListener {
    /**
     * Handles click events on the play/pause button.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // Clicks are ignored while the player is disabled.
        if (audioPlayerView.isEnabled) {
            // The current playback state decides the toggle. A playing player is paused, otherwise
            // playback starts.
            if (audioPlayerView.mediaPlayer.isPlaying) {
                audioPlayerView.pause(true)
            } else {
                audioPlayerView.play()
            }
        }
    }
}
