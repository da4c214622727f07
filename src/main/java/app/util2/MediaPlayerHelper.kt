/*
 * Holds one shared MediaPlayer and serves as both its surface callback and its playback listener.
 * initPlayer must run first: until it does, player is null and every other call does nothing.
 * Playback is asynchronous. playFromAsset or surfaceCreated calls prepareAsync, and onPrepared
 * starts playback once preparation finishes. release stops and resets the player but keeps the
 * instance, so a later initPlayer reuses it instead of creating a new one.
 */
package app.util2

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.view.SurfaceHolder
import java.io.IOException

object MediaPlayerHelper: SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private var player: MediaPlayer? = null

    fun initPlayer() {
        // The guard makes repeated calls harmless; the listeners are registered only once per
        // instance.
        if (player != null) {
            return
        }
        player = MediaPlayer()
        player?.isLooping = false
        player?.setOnCompletionListener(this)
        player?.setOnErrorListener(this)
        player?.setOnInfoListener(this)
        player?.setOnPreparedListener(this)
    }

    fun release() {
        // runCatching absorbs the IllegalStateException that stop() throws when the player is in a
        // state that cannot be stopped.
        runCatching {
            player?.apply {
                stop()
                reset()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun playFromAsset(afd: AssetFileDescriptor) {
        player?.apply {
            // Offset and length are passed because an asset descriptor can point into a larger
            // packed file; the descriptor alone would read from the wrong position.
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            prepareAsync()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
        player?.prepareAsync()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }

    override fun onCompletion(mp: MediaPlayer) {

    }

    /**
     * Returning false marks the error as unhandled, so MediaPlayer goes on to call onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }
}
