// Stand-in for com.itheima:wheelpicker's WheelPicker, not the real library: a View that shows a list as a vertical
// wheel (the selected item in the middle, its neighbours fainter above and below). Dragging moves it; on release
// (a fling goes further) it settles on the nearest item and tells the OnWheelChangeListener.
package com.itheima.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class WheelPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnWheelChangeListener {
        fun onWheelScrolled(offset: Int)
        fun onWheelSelected(position: Int)
        fun onWheelScrollStateChanged(state: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        color = Color.BLACK
    }
    private val itemHeight: Float
        get() = paint.textSize * 2
    private var dragOffset = 0f
    private var lastY = 0f
    private var velocityTracker: VelocityTracker? = null

    var onWheelChangeListener: OnWheelChangeListener? = null

    var data: List<*> = emptyList<Any>()
        set(value) {
            field = value
            if (selectedItemPosition > value.size - 1) selectedItemPosition = maxOf(value.size - 1, 0)
            requestLayout()
            invalidate()
        }

    var selectedItemPosition = 0
        set(value) {
            field = value.coerceIn(0, maxOf(data.size - 1, 0))
            dragOffset = 0f
            invalidate()
        }

    var typeface: Typeface?
        get() = paint.typeface
        set(value) {
            paint.typeface = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widest = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val width = (widest + itemHeight).toInt() + paddingLeft + paddingRight
        val height = (itemHeight * VISIBLE_ITEMS).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val centerX = (paddingLeft + width - paddingRight) / 2f
        val centerY = (paddingTop + height - paddingBottom) / 2f
        val baseline = -(paint.descent() + paint.ascent()) / 2
        val shift = dragOffset / itemHeight
        val first = (selectedItemPosition - VISIBLE_ITEMS + shift.toInt()).coerceAtLeast(0)
        val last = (selectedItemPosition + VISIBLE_ITEMS + shift.toInt()).coerceAtMost(data.size - 1)
        for (i in first..last) {
            val distance = i - selectedItemPosition - shift
            val y = centerY + distance * itemHeight
            if (y < -itemHeight || y > height + itemHeight) continue
            paint.alpha = (255 * (1 - abs(distance) / (VISIBLE_ITEMS / 2 + 1))).toInt().coerceIn(40, 255)
            canvas.drawText(data[i].toString(), centerX, y + baseline, paint)
        }
        paint.alpha = 255
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                lastY = event.y
                onWheelChangeListener?.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING)
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val dy = lastY - event.y
                lastY = event.y
                dragOffset = (dragOffset + dy).coerceIn(
                    -selectedItemPosition * itemHeight, (data.size - 1 - selectedItemPosition) * itemHeight
                )
                onWheelChangeListener?.onWheelScrolled(dragOffset.toInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000)
                // A fling carries on for a fifth of a second at the release speed.
                val fling = -(velocityTracker?.yVelocity ?: 0f) * 0.2f
                velocityTracker?.recycle()
                velocityTracker = null
                val target = (selectedItemPosition + ((dragOffset + fling) / itemHeight).roundToInt())
                    .coerceIn(0, data.size - 1)
                selectedItemPosition = target
                onWheelChangeListener?.onWheelScrollStateChanged(SCROLL_STATE_IDLE)
                onWheelChangeListener?.onWheelSelected(target)
            }
        }
        return true
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        private const val VISIBLE_ITEMS = 5
    }
}
