/*
 * Plays the camera's live stream on a GLSurfaceView through ijkplayer's IjkMediaPlayer. setUrl
 * keeps the address, play opens it (prepare, then start once prepared) and stop/release close
 * it. The listener hears the state (STATE_*), the first video size, connection errors and a
 * signal value (100 while frames are being received, 0 after an error or stop).
 */
package player

import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayer(
    private val surfaceView: GLSurfaceView?,
    private val useHardwareDecoder: Boolean,
    private val listener: Listener?,
) {
    interface Listener {
        fun onStateChanged(state: Int) {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
        fun onConnectError() {}
        fun onSignalChanged(signal: Int) {}
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 2
        const val STATE_ERROR = 3
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var url: String? = null
    private var player: IjkMediaPlayer? = null

    var state = STATE_IDLE
        private set

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun setUrl(url: String) {
        this.url = url
    }

    /** Opens the stream set by setUrl; a call while it is already open does nothing. */
    fun play() {
        val target = url ?: return
        if (player != null) return
        val p = IjkMediaPlayer()
        p.setOption("mediacodec", if (useHardwareDecoder) 1L else 0L)
        surfaceView?.holder?.surface?.let { p.setSurface(it) }
        p.setOnPreparedListener {
            mainHandler.post {
                if (player === p) {
                    p.start()
                    setState(STATE_PLAYING)
                    listener?.onSignalChanged(100)
                }
            }
        }
        p.setOnVideoSizeChangedListener { _, width, height, _, _ ->
            mainHandler.post { if (player === p) listener?.onVideoSizeChanged(width, height) }
        }
        p.setOnErrorListener { _, _, _ ->
            mainHandler.post {
                if (player === p) {
                    setState(STATE_ERROR)
                    listener?.onSignalChanged(0)
                    listener?.onConnectError()
                    release()
                }
            }
        }
        player = p
        setState(STATE_PREPARING)
        p.setDataSource(target)
        p.prepareAsync()
    }

    fun stop() {
        val p = player ?: return
        player = null
        p.stop()
        p.release()
        listener?.onSignalChanged(0)
        setState(STATE_IDLE)
    }

    fun release() {
        player?.release()
        player = null
    }

    private fun setState(newState: Int) {
        state = newState
        listener?.onStateChanged(newState)
    }
}
