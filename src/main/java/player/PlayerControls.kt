/*
 * Playback controls a video view drives (video.ui.PlaybackControls): the view hands itself over as
 * the player and as the anchor, then shows, hides, enables or asks about the controls.
 */
package player

import android.view.View
import android.widget.MediaController

interface PlayerControls {
    fun setMediaPlayer(player: MediaController.MediaPlayerControl)

    fun setAnchorView(view: View)

    fun isShowing(): Boolean

    fun show()

    fun show(timeout: Int)

    fun hide()

    fun setEnabled(enabled: Boolean)
}
