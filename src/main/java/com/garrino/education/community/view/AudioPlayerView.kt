package com.garrino.education.community.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.binding.PlayerControlsBinding
import listeners.AudioPlayerClickListener

/**
 * Plays a lesson's audio: a play/pause button, a seek bar and the elapsed and total times. It
 * stays disabled until the source is prepared.
 */
class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Callback {
        fun onCompleted()

        fun onError()
    }

    val mediaPlayer = MediaPlayer()

    /** True while playback runs; the progress loop stops when it turns false. */
    @JvmField
    var playing = false

    private var prepared = false

    /** Set when the screen, not the user, paused playback, so that [resume] restarts it. */
    private var pausedBySystem = false
    private var callback: Callback? = null
    private val controls = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    private val progressLoop = object : Runnable {
        override fun run() {
            if (playing) {
                updateProgress()
                handler?.postDelayed(this, 100)
            }
        }
    }

    init {
        isEnabled = false
        controls.playButton.setImageResource(android.R.drawable.ic_media_play)
        controls.playButton.setOnClickListener(AudioPlayerClickListener(this))
        controls.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && prepared) mediaPlayer.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mediaPlayer.setOnPreparedListener {
            prepared = true
            isEnabled = true
            controls.seekBar.max = it.duration
            updateProgress()
        }
        mediaPlayer.setOnCompletionListener {
            setPlaying(false)
            updateProgress()
            callback?.onCompleted()
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            setPlaying(false)
            callback?.onError()
            true
        }
    }

    fun setSource(uri: Uri) {
        setPlaying(false)
        prepared = false
        isEnabled = false
        mediaPlayer.reset()
        mediaPlayer.setDataSource(context, uri)
        mediaPlayer.prepareAsync()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun play() {
        if (!prepared) return
        mediaPlayer.start()
        pausedBySystem = false
        setPlaying(true)
        post(progressLoop)
    }

    /**
     * Pauses playback; [byUser] false (the screen going to the background) lets [resume] restart
     * it later.
     */
    @JvmOverloads
    fun pause(byUser: Boolean = false) {
        if (!playing) return
        mediaPlayer.pause()
        pausedBySystem = !byUser
        setPlaying(false)
    }

    /** Restarts playback that the screen paused; playback the user paused stays paused. */
    fun resume() {
        if (pausedBySystem) play()
    }

    /** Stops playback for good and frees the player. */
    fun detach() {
        setPlaying(false)
        prepared = false
        mediaPlayer.release()
    }

    /** Shows the current position on the seek bar and as "elapsed / total". */
    fun updateProgress() {
        if (!prepared) return
        val position = mediaPlayer.currentPosition
        controls.seekBar.progress = position
        controls.subtitleView.text = "${formatTime(position)} / ${formatTime(mediaPlayer.duration)}"
    }

    private fun setPlaying(value: Boolean) {
        playing = value
        controls.playButton.setImageResource(if (value) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    private fun formatTime(ms: Int): String {
        val seconds = ms / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
