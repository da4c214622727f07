/*
 * Video view of the player screens: plays a file path or URL with Android's MediaPlayer on a
 * SurfaceView and reports prepared, error and completion to its listeners with the player as an
 * IMediaPlayer. start, pause and seekTo act on the player once it is prepared; a start asked for
 * before that is kept and done when preparation ends.
 */
package com.jallaza.common.widget.video

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.MediaController
import app.log.Log2
import player.PlayerControls
import tv.danmaku.ijk.media.player.IMediaPlayer

class IjkVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    MediaController.MediaPlayerControl, SurfaceHolder.Callback {

    /**
     * The surface fills the whole frame; the player draws onto it once its holder is attached.
     */
    private val surfaceView = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Gates every call to mediaPlayer: duration, position, seek and start do nothing or give 0
     * until onPrepared has run.
     */
    private var prepared = false
    /**
     * Holds the latest start or pause request, so that a start made while preparing takes effect
     * when preparation ends.
     */
    private var startWhenPrepared = false
    private var preparedListener: ((IMediaPlayer) -> Unit)? = null
    private var errorListener: ((IMediaPlayer, Int, Int) -> Boolean)? = null
    private var completionListener: ((IMediaPlayer) -> Unit)? = null
    private var surfaceCreatedListener: (() -> Unit)? = null

    /**
     * Gives listeners this view's own state as an IMediaPlayer; before preparation, duration and
     * position are 0.
     */
    private val player = object : IMediaPlayer {
        override fun getDuration(): Long = this@IjkVideoView.duration.toLong()
        override fun getCurrentPosition(): Long = this@IjkVideoView.currentPosition.toLong()
        override fun isPlaying(): Boolean = this@IjkVideoView.isPlaying
    }

    init {
        surfaceView.holder.addCallback(this)
    }

    fun setMediaController(controls: PlayerControls?) {
        controls?.setMediaPlayer(this)
        controls?.setAnchorView(this)
    }

    fun setOnPreparedListener(listener: (IMediaPlayer) -> Unit) {
        preparedListener = listener
    }

    fun setOnErrorListener(listener: (IMediaPlayer, Int, Int) -> Boolean) {
        errorListener = listener
    }

    fun setOnCompletionListener(listener: (IMediaPlayer) -> Unit) {
        completionListener = listener
    }

    fun setSurfaceCreatedListener(listener: () -> Unit) {
        surfaceCreatedListener = listener
    }

    fun setVideoPath(path: String) {
        // Releasing first also clears startWhenPrepared, so a start() made before this call is
        // dropped; start must be called again for the new path.
        release()
        prepared = false
        val mp = MediaPlayer()
        mediaPlayer = mp
        mp.setOnPreparedListener {
            prepared = true
            preparedListener?.invoke(player)
            // Runs after preparedListener, so that listener sees a prepared player that has not
            // yet started.
            if (startWhenPrepared) start()
        }
        // With no error listener this returns false, and MediaPlayer then reports completion to
        // completionListener as well.
        mp.setOnErrorListener { _, what, extra -> errorListener?.invoke(player, what, extra) ?: false }
        mp.setOnCompletionListener { completionListener?.invoke(player) }
        runCatching {
            mp.setDataSource(path)
            // If the surface does not exist yet, surfaceCreated attaches the display later.
            if (surfaceView.holder.surface?.isValid == true) mp.setDisplay(surfaceView.holder)
            mp.prepareAsync()
        }.onFailure {
            Log2.logThrowable(it, "set video path error ${it.message}")
            errorListener?.invoke(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    override fun start() {
        startWhenPrepared = true
        if (prepared) mediaPlayer?.start()
    }

    override fun pause() {
        // Also cancels a start that is still waiting for preparation.
        startWhenPrepared = false
        if (prepared && mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun stopPlayback() {
        release()
    }

    fun release() {
        // After this, isPlaying is false and duration, position and seeking give 0 or do nothing
        // until a new path is prepared.
        startWhenPrepared = false
        prepared = false
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun getDuration(): Int = if (prepared) mediaPlayer?.duration ?: 0 else 0

    override fun getCurrentPosition(): Int = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    override fun seekTo(pos: Int) {
        if (prepared) mediaPlayer?.seekTo(pos)
    }

    override fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    /**
     * Buffering progress is not tracked; the controls always see 0.
     */
    override fun getBufferPercentage(): Int = 0

    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = true

    override fun canSeekForward(): Boolean = true

    override fun getAudioSessionId(): Int = mediaPlayer?.audioSessionId ?: 0

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(holder)
        surfaceCreatedListener?.invoke()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The player is kept and only detached from the surface, so the next surfaceCreated can
        // attach it again.
        mediaPlayer?.setDisplay(null)
    }
}
