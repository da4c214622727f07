/*
 * Wraps the camera layout in a ConstraintLayout, exposes its GL surface and grid overlay, and can
 * turn touches into tap gestures while the view is in its small state.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.CameraVideoviewBinding
import com.jallaza.common.widget.DiagonalGridView
import video.ui.TapSmallGesture

class VideoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var videoView: GLSurfaceView? = null
    var small = false
    var diagonalGridView: DiagonalGridView? = null
    lateinit var binding: CameraVideoviewBinding

    init {
        // Inflating with this view as the root attaches the layout to it, so the binding is built
        // over this view itself.
        binding = CameraVideoviewBinding.bind(View.inflate(context, R.layout.camera_videoview, this))
        videoView = binding.glSurfaceView
        diagonalGridView = binding.gridView
    }

    fun enableGestures(context: Context?, gesture: TapSmallGesture?) {
        if (context != null && gesture != null) {
            val tapDetector = GestureDetector(context, gesture)
            isClickable = true
            isFocusable = true
            // Taps are only forwarded to the detector while the view is shown small
            setOnTouchListener { v, event ->
                var eventHandled = true
                // When the view is not small, the listener still returns true, so every touch is
                // consumed and no click is performed.
                if (small) {
                    v.performClick()
                    eventHandled = tapDetector.onTouchEvent(event)

                }
                eventHandled
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, videoView reads null, so callers must null-check it.
        videoView = null
    }

    fun clearTouchListener() {
        setOnTouchListener(null)
    }
}
