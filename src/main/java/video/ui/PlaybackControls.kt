/*
 * Implements PlayerControls around an inflated playback-controls layout. It keeps references to
 * the layout's icon, position and duration labels, and seek bar. The views are looked up once,
 * from the constructor's init block, and every PlayerControls method here leaves them as they are.
 */
package video.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.TextView
import com.ralnenex.drone.R
import player.PlayerControls

class PlaybackControls(context: Context, useFastForward: Boolean): PlayerControls {
    /**
     * Nullable because the fields start as null and are set only when initViews runs from init.
     */
    private var imageView: ImageView? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null
    private var progressBar: SeekBar? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflated with a null parent, so no layout params are applied and the view is not
        // attached to any hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.view_playback_controls, null)
        imageView = view.findViewById<ImageView>(R.id.playback_icon)
        currentTimeView = view.findViewById<TextView>(R.id.exo_position)
        totalTimeView = view.findViewById<TextView>(R.id.exo_duration)
        progressBar = view.findViewById<SeekBar>(R.id.mediacontroller_progress)
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl) {

    }

    override fun setAnchorView(view: View) {

    }

    /**
     * Always false, since no method here ever shows the controls.
     */
    override fun isShowing(): Boolean {
        return false
    }

    override fun show() {

    }

    override fun show(timeout: Int) {

    }

    override fun hide() {

    }

    override fun setEnabled(enabled: Boolean) {

    }

}
