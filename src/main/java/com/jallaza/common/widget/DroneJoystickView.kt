/*
 * On-screen stick of the flight screen. It draws a round base and a button that follows the finger
 * inside it; on every move it reports the angle (degrees, 0 = right, counter-clockwise), the
 * strength (0..100 percent of the radius), the two stick channels (1000..2000, 1500 at rest, up
 * and right are higher) and whether the button is back at the centre. Its look and behaviour come
 * from the JV_* attributes of R.styleable.JoystickView.
 */
package com.jallaza.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jallaza.common.R
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

class DroneJoystickView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var buttonSizeRatio = 0.25f
    private var backgroundSizeRatio = 0.75f
    private var autoReCenterButton = true
    private var buttonStickToBorder = false

    /** 0 = both axes, a positive value = vertical only, a negative value = horizontal only. */
    private var buttonDirection = 0

    private var centerX = 0f
    private var centerY = 0f
    private var posX = 0f
    private var posY = 0f
    private var borderRadius = 0f
    private var buttonRadius = 0f

    private var moveListener: ((Int, Int, Int, Int, Boolean) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.JoystickView)
        buttonPaint.color = a.getColor(R.styleable.JoystickView_JV_buttonColor, Color.WHITE)
        borderPaint.color = a.getColor(R.styleable.JoystickView_JV_borderColor, Color.WHITE)
        borderPaint.alpha = a.getInt(R.styleable.JoystickView_JV_borderAlpha, 255)
        borderPaint.strokeWidth = a.getDimension(R.styleable.JoystickView_JV_borderWidth, 3f)
        backgroundPaint.color = a.getColor(R.styleable.JoystickView_JV_backgroundColor, 0x33FFFFFF)
        buttonSizeRatio = a.getFraction(R.styleable.JoystickView_JV_buttonSizeRatio, 1, 1, 0.25f)
        backgroundSizeRatio = a.getFraction(R.styleable.JoystickView_JV_backgroundSizeRatio, 1, 1, 0.75f)
        autoReCenterButton = a.getBoolean(R.styleable.JoystickView_JV_autoReCenterButton, true)
        buttonStickToBorder = a.getBoolean(R.styleable.JoystickView_JV_buttonStickToBorder, false)
        buttonDirection = a.getInteger(R.styleable.JoystickView_JV_buttonDirection, 0)
        isEnabled = a.getBoolean(R.styleable.JoystickView_JV_enabled, true)
        a.recycle()
    }

    /**
     * The listener gets angle, strength, the horizontal and vertical channel values and whether
     * the button is at the centre.
     */
    fun setOnMoveListener(listener: (angle: Int, strength: Int, directionX: Int, directionY: Int, isCentered: Boolean) -> Unit) {
        moveListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        posX = centerX
        posY = centerY
        val d = min(w, h).toFloat()
        buttonRadius = d / 2 * buttonSizeRatio
        borderRadius = d / 2 * backgroundSizeRatio
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, borderRadius, backgroundPaint)
        canvas.drawCircle(centerX, centerY, borderRadius, borderPaint)
        canvas.drawCircle(posX, posY, buttonRadius, buttonPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                posX = if (buttonDirection > 0) centerX else event.x
                posY = if (buttonDirection < 0) centerY else event.y
                val dx = posX - centerX
                val dy = posY - centerY
                val distance = sqrt(dx * dx + dy * dy)
                if (distance > borderRadius || (buttonStickToBorder && distance != 0f)) {
                    posX = centerX + dx * borderRadius / distance
                    posY = centerY + dy * borderRadius / distance
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (autoReCenterButton) {
                    posX = centerX
                    posY = centerY
                }
            }
        }
        invalidate()
        notifyMove()
        return true
    }

    private fun notifyMove() {
        val dx = posX - centerX
        val dy = centerY - posY
        val radius = if (borderRadius > 0f) borderRadius else 1f
        var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).roundToInt()
        if (angle < 0) angle += 360
        val strength = (100 * sqrt(dx * dx + dy * dy) / radius).roundToInt()
        val directionX = 1500 + (500 * dx / radius).roundToInt()
        val directionY = 1500 + (500 * dy / radius).roundToInt()
        moveListener?.invoke(angle, strength, directionX, directionY, dx == 0f && dy == 0f)
    }
}
