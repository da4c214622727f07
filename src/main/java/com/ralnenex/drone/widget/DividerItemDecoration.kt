/*
 * Draws a thin coloured line under RecyclerView rows. getItemOffsets reserves dividerHeight pixels
 * below each row, and onDraw paints a rectangle into that gap across the parent's padded width.
 * Both skip the row whose adapter position is the last item in the adapter.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import kotlin.math.roundToInt

class DividerItemDecoration(
    context: Context,
    /**分割线的笔*/
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : RecyclerView.ItemDecoration() {

    init {
        // Overwrites any colour already on a paint passed in by the caller.
        paint.color = context.resources.getColor(R.color.color_2bffffff)
    }

    /** 分割线高度*/
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dp_2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (adapterPosition != itemCount - 1) {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = parent.width - parent.paddingRight.toFloat()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            val itemCount = state.itemCount
            // Uses continue, so rows after this one in child order still get their line.
            if (adapterPosition == itemCount - 1) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding the margin and translation keeps the line under the row while it moves. For
            // example, bottom 100, margin 4, translationY 0 and height 2 give a rectangle from 104
            // to 106.
            val bottom = child.bottom + params.bottomMargin + child.translationY.roundToInt()
            val top = bottom + dividerHeight
            c.drawRect(left, bottom.toFloat(), right, top.toFloat(), paint)
        }
    }
}
