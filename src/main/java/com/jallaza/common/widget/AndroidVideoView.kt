/*
 * Plays a video on a SurfaceView through one MediaPlayer made at construction. The view registers
 * itself for its own surface callbacks. setVideoPath resets the player and loads a new source, and
 * surfaceCreated attaches the drawing surface and starts asynchronous preparation.
 */
package com.jallaza.common.widget

import adapter.RenderListener
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.log.Log2

class AndroidVideoView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    var surfaceHolder: SurfaceHolder? = null
    var mediaPlayer: MediaPlayer? = null
    private var videoPath: String? = null

    init {
        surfaceHolder = holder
        surfaceHolder?.addCallback(this)
        mediaPlayer = MediaPlayer()
    }

    fun setVideoPath(path: String) {
        videoPath = path
        // Any exception from these player calls is caught and logged rather than thrown to the
        // caller, for example setDataSource with a bad path.
        runCatching {
            mediaPlayer?.stop()
            // reset puts the player back in its idle state, which setDataSource needs.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.prepareAsync()
        }.onFailure {
            Log2.logThrowable(it, "set video path error ${it.message}")
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer?.setSurface(holder.surface)
        runCatching {
            mediaPlayer?.prepareAsync()
        }.onFailure {
            Log2.logThrowable(it, "prepare on surface created error ${it.message}")
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            videoPath?.let { setVideoPath(it) }
        }
    }

    override fun onDetachedFromWindow() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }


    // Render callbacks are not supported: the listener is ignored and always reads as null.
    var renderListener: RenderListener?
        get() = null
        set(value) {}
}
