/*
 * The controls a video view drives: it hands them the player to control and the view to anchor
 * to, and shows, hides or enables them.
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
