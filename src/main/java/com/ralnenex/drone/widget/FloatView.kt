/*
 * A GL surface shown as a floating window that plays a video stream and can be dragged. attachTo
 * stores the window manager and layout params, starts the player, and then adds itself to the
 * window. onTouchEvent moves the window by the finger's travel using those stored params, so
 * dragging does nothing until attachTo has run.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import app.log.Log2
import player.VideoPlayer

/**
 * 悬浮窗
 */
class FloatView(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    // 上一次的 x.y坐标
    private var lastX = 0

    private var lastY = 0
    private var player: VideoPlayer? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var windowManager: WindowManager? = null
    private val playerListener: VideoPlayer.Listener = PlayerListener()


    /**
     * Only logs size changes and connection errors; state changes are ignored.
     */
    class PlayerListener : VideoPlayer.Listener {
        override fun onStateChanged(state: Int) {

        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            Log2.log("视频 宽 ${width}高 $height")
        }

        override fun onConnectError() {
            Log2.log("onConnectError")
        }
    }

    fun attachTo(windowManager: WindowManager, params: WindowManager.LayoutParams) {
        runCatching {
            this.windowManager = windowManager
            this.layoutParams = params
            startPlayback()
            // Any existing attachment is removed first, so addView below does not add the view
            // twice. An exception from this removal or from startPlayback is swallowed by
            // runCatching, and the view is still added.
            windowManager.removeViewImmediate(this)
        }

        alpha = 1f
        windowManager.addView(this, params)
    }

    private fun startPlayback() {
        // The player is built on the first call, renders into this surface and is reused afterwards.
        if (player == null) player = VideoPlayer(this, false, playerListener)
        player?.let {
            if (!it.isPlaying) {
                it.setUrl(System.getProperty("drone.rtsp.url", "rtsp://192.168.1.235/livestream/12"))
            }
            it.play()
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val xDx = x - this.lastX
                val yDx = y - this.lastY
                val windowManager = windowManager
                val layoutParams = layoutParams
                if (windowManager != null && layoutParams != null) {
                    // For example, a press at (100, 200) followed by a move to (110, 205) shifts
                    // the window by 10 and 5. The new point then becomes the base for the next
                    // move.
                    layoutParams.x += xDx
                    layoutParams.y += yDx
                    this.lastX = x
                    this.lastY = y
                    windowManager.updateViewLayout(this, layoutParams)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                this.lastX = event.rawX.toInt()
                this.lastY = event.rawY.toInt()
            }
        }
        // Returning true claims the gesture, so move events keep arriving after the press.
        return true
    }
}
