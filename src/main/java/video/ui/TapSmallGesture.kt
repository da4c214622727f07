/*
 * Swaps the live video and the map between the full screen and the small window. attach records
 * the small window's size from the view that starts small (the map) and feeds taps on either view
 * to this detector; a single tap on the small one calls toggle. toggle flips both views' small
 * flags, builds the constraints that stretch the big one over the parent and put the small one at
 * the bottom start (with the given margins, above the big one) and hands them to the listener,
 * then tells it which view id is small now.
 */
package video.ui

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintSet
import com.ralnenex.drone.widget.MapViewLayout
import com.ralnenex.drone.widget.VideoView

class TapSmallGesture : GestureDetector.SimpleOnGestureListener() {

    interface Listener {
        fun onApplyConstraints(constraints: ConstraintSet)
        fun onSmallToggled(smallView: Int)
    }

    private var mapView: MapViewLayout? = null
    private var videoView: VideoView? = null
    private var listener: Listener? = null
    private var smallWidth = 0
    private var smallHeight = 0
    private var marginStart = 0
    private var marginBottom = 0

    fun attach(activity: Activity, map: MapViewLayout, video: VideoView, marginStart: Int, marginBottom: Int, listener: Listener) {
        this.mapView = map
        this.videoView = video
        this.marginStart = marginStart
        this.marginBottom = marginBottom
        this.listener = listener
        smallWidth = map.layoutParams.width
        smallHeight = map.layoutParams.height
        map.small = true
        video.small = false
        map.setupGestureDetector(activity, this)
        video.enableGestures(activity, this)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        toggle()
        return true
    }

    fun toggle() {
        val map = mapView ?: return
        val video = videoView ?: return
        map.small = !map.small
        video.small = !map.small
        val small = if (map.small) map else video
        val big = if (map.small) video else map
        val set = ConstraintSet()
        set.clone(big.parent as androidx.constraintlayout.widget.ConstraintLayout)
        set.clear(big.id)
        set.constrainWidth(big.id, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainHeight(big.id, ConstraintSet.MATCH_CONSTRAINT)
        set.connect(big.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(big.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(big.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(big.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.clear(small.id)
        set.constrainWidth(small.id, smallWidth)
        set.constrainHeight(small.id, smallHeight)
        set.connect(small.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginStart)
        set.connect(small.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom)
        set.setTranslationZ(small.id, 1f)
        set.setTranslationZ(big.id, 0f)
        listener?.onApplyConstraints(set)
        listener?.onSmallToggled(small.id)
    }
}
