/*
 * Draws a white overlay one pixel wide across the whole view. It shows a rule-of-thirds grid, that
 * grid plus both diagonals, or nothing. showGrid, showCross and clear each leave at most one flag
 * true and call postInvalidate, which can be called from any thread. onDraw then reads the flags
 * to pick what to draw.
 */
package com.jallaza.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import com.jallaza.common.R

class DiagonalGridView : View {
    private val paint = Paint()
    private var canvas: Canvas? = null
    private var crossVisible = false
    private var gridVisible = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun clear() {
        crossVisible = false
        gridVisible = false
        postInvalidate()
    }

    fun showCross() {
        gridVisible = false
        crossVisible = true
        postInvalidate()
    }

    fun showGrid() {
        crossVisible = false
        gridVisible = true
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        this.canvas = canvas
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeWidth = 1f
        paint.color = resources.getColor(R.color.white)
        // Sizes come from the last measure pass. A 900×600 view gets lines at x = 300 and 600 and
        // at y = 200 and 400.
        val measuredWidth = measuredWidth.toFloat()
        val measuredHeight = measuredHeight.toFloat()
        // The cross is checked first, so it wins if both flags were ever true. The public methods
        // never set both.
        if (crossVisible) {
            // The two corner-to-corner diagonals. The four lines after them are the same as the
            // grid branch.
            canvas?.drawLine(0f, 0f, measuredWidth, measuredHeight, paint)
            canvas?.drawLine(measuredWidth, 0f, 0f, measuredHeight, paint)
            canvas?.drawLine(measuredWidth / 3, 0f, measuredWidth / 3, measuredHeight, paint)
            canvas?.drawLine(
                measuredWidth * 2 / 3,
                0f,
                measuredWidth * 2 / 3,
                measuredHeight,
                paint
            )
            canvas?.drawLine(0f, measuredHeight / 3, measuredWidth, measuredHeight / 3, paint)
            canvas?.drawLine(
                0f,
                measuredHeight * 2 / 3,
                measuredWidth,
                measuredHeight * 2 / 3,
                paint
            )
        } else if (gridVisible) {
            canvas?.drawLine(measuredWidth / 3, 0f, measuredWidth / 3, measuredHeight, paint)
            canvas?.drawLine(
                measuredWidth * 2 / 3,
                0f,
                measuredWidth * 2 / 3,
                measuredHeight,
                paint
            )
            canvas?.drawLine(0f, measuredHeight / 3, measuredWidth, measuredHeight / 3, paint)
            canvas?.drawLine(
                0f,
                measuredHeight * 2 / 3,
                measuredWidth,
                measuredHeight * 2 / 3,
                paint
            )
        } else {
            // With neither overlay shown, the canvas is cleared to fully transparent.
            canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }
}
