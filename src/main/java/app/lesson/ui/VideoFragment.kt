/*
 * Shows one lesson video in an embedded YouTube player, which is built in onCreateView and
 * released in onDestroyView. A tracker follows playback so that onSaveInstanceState can store the
 * position and fullscreen state, and the next onCreateView reads them back before the player is
 * ready. Fullscreen content goes to the host, which must be a LessonActivity because the callbacks
 * cast to it. Back presses in fullscreen leave fullscreen instead of navigating.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.binding.VideoPlayersBinding
import app.util2.Util2
import com.garrino.education.community.revision.lesson.LessonActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import java.util.regex.Pattern

class VideoFragment: Fragment() {

    companion object {
        val TAG: String = VideoFragment::class.java.simpleName

        private const val VIDEO_URL = "VIDEO_URL"
        private const val STATE_IS_FULLSCREEN = "STATE_IS_FULLSCREEN"
        private const val STATE_YOUTUBE_PLAYER_POSITION = "STATE_YOUTUBE_PLAYER_POSITION"

        /**
         * Keeping the URL in the arguments lets it survive when the system recreates the fragment.
         */
        fun newInstance(videoUrl: String): Fragment {
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putString(VIDEO_URL, videoUrl)
                }
            }
        }
    }

    /**
     * Evaluated on first use in onReady. For a youtu.be URL whose path is abcdefghijk, the group
     * captures abcdefghijk; with no match, it logs the URL and falls back to an empty id.
     */
    private val videoId by lazy {
        val videoUrl = arguments?.getString(VIDEO_URL)!!
        // Extracts the 11-character YouTube video id from the url
        val matcher = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?)/|\\S*?[?&]v=)|youtu\\.be/)([a-zA-Z0-9_-]{11})",
            Pattern.CASE_INSENSITIVE
        ).matcher(videoUrl)
        val foundId = if (matcher.find()) matcher.group(1) else null
        if (foundId == null || foundId.isBlank()) {
            Util2.logInfo(TAG, "Could not get video id for $videoUrl")
            ""
        } else {
            foundId
        }
    }

    /**
     * Added to the player in onReady; its currentSecond is the value that onSaveInstanceState
     * stores.
     */
    private val tracker = YouTubePlayerTracker()
    private var playbackPosition: Float = 0f
    private var isFullscreen: Boolean = false

    private var binding: VideoPlayersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoPlayersBinding.inflate(inflater, container, false)

        with(binding!!.youtubePlayerView) {
            lifecycle.addObserver(this)
        }

        // These fields are restored only when a saved state exists, so the onReady listener below
        // sees them.
        savedInstanceState?.let {
            isFullscreen = it.getBoolean(STATE_IS_FULLSCREEN)
            playbackPosition = it.getFloat(STATE_YOUTUBE_PLAYER_POSITION)
        }

        // The player options turn on the controls and the fullscreen button.
        binding?.youtubePlayerView?.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // A saved position above 0 loads the video and plays it from that second, then
                // restores fullscreen; otherwise cueVideo only prepares the video at 0 without
                // playing.
                if (playbackPosition > 0f) {
                    youTubePlayer.loadVideo(videoId, playbackPosition)
                    if (isFullscreen) {
                        youTubePlayer.toggleFullscreen()
                    }
                } else {
                    youTubePlayer.cueVideo(videoId, playbackPosition)
                }
                youTubePlayer.addListener(tracker)
            }
        }, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
        binding?.youtubePlayerView?.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                isFullscreen = true
                (activity as LessonActivity).enterVideoFullScreen(fullscreenView)
            }

            // Inside apply, binding is the activity's own binding, so exiting hides and empties
            // the activity's full-screen container rather than this fragment's views.
            override fun onExitFullscreen() {
                isFullscreen = false
                (activity as LessonActivity).apply {
                    (binding.videoFullScreenContainer.run {
                        visibility = View.GONE
                        removeAllViews()
                    })
                }
            }
        })

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // In fullscreen, back toggles the player out of fullscreen once the player is ready.
            if (isFullscreen) {
                binding?.let { binding ->
                    binding.youtubePlayerView.getYouTubePlayerWhenReady(VideoPlayerReadyListener())
                }
            } else {
                // Disabling first keeps the re-dispatched back press from reaching this callback
                // again, so other callbacks or the activity handle it; the callback is enabled
                // again afterwards.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        binding?.youtubePlayerView?.release()
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_IS_FULLSCREEN, isFullscreen)
        // A video that never played stores 0, so the next creation cues the video instead of
        // loading it.
        outState.putFloat(STATE_YOUTUBE_PLAYER_POSITION, tracker.currentSecond)
    }

}
