/*
 * Toggles fullscreen once the player is ready; VideoFragment's back handler uses it to leave
 * fullscreen.
 */
package app.lesson.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class VideoPlayerReadyListener : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.toggleFullscreen()
    }
}
