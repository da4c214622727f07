/*
 * Records geometry once after the first global layout. It takes half the width, and how many
 * pixelOffset steps fit into that half. The listener removes itself on its first callback, so both
 * values reflect only the first layout.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R

class SmoothRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * The dp_4 dimension in pixels, used as the divisor for childViewCount.
     */
    private val pixelOffset = resources.getDimensionPixelOffset(R.dimen.dp_4)
    private val items: MutableList<Any> = ArrayList()
    private val interpolator = DecelerateInterpolator()
    var cToLDistance // 中点到左侧距离
            = 0
        private set
    var childViewCount = 0
        private set
    private var recyclerView: RecyclerView = this
    var listener: Listener?
        get() = null
        set(value) {}


    init {
        setupLayoutListener()
    }

    private fun setupLayoutListener() {
        val observer = viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so later layouts never recompute the values.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                cToLDistance = recyclerView.width / 2
                // E.g. width 1080 and pixelOffset 12 give cToLDistance 540 and childViewCount 1080
                // / 12 / 2 = 45, using integer division.
                childViewCount = recyclerView.width / pixelOffset / 2
            }
        })
    }

    interface Listener
}
