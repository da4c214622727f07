/*
 * Linear layout manager whose smooth scrolls bring the target item to the centre of the
 * RecyclerView. Its scrollEnabled flag can block horizontal scrolling.
 */
package com.jallaza.common.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 设置滚动到中心完整显示
 */
class CenterLayoutManager : LinearLayoutManager {
    //true:可滑动 false:不可滑动
    var scrollEnabled = true

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun canScrollHorizontally(): Boolean {
        // Only horizontal scrolling is gated by the flag; vertical scrolling is never affected.
        if (!scrollEnabled) return false
        return super.canScrollHorizontally()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is made for each call, and it carries its own target and centring rule.
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Milliseconds per pixel is 300 / densityDpi, so at 480 dpi one pixel takes 0.625 ms.
         */
        private val scrollSpeed = 300f
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return scrollSpeed / displayMetrics.densityDpi
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // The offset moves the view's centre onto the box's centre, and snapPreference is
            // ignored. For a box from 0 to 1000 and a view from 700 to 900, the result is 500 -
            // 800 = -300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
