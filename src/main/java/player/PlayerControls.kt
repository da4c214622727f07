/*
 * The controls a video view drives while it plays: it hands them its player and the view to
 * anchor to, and shows, hides or enables them.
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
