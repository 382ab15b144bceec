// Stand-in for com.mackhartley:roundedprogressbar's RoundedProgressBar, not the real library: a View that draws a
// rounded track and a rounded bar filled to the given percentage, moving to a new value with a short animation
// when asked.
package com.mackhartley.roundedprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ignores attrs and defStyleAttr, so the track and bar colours stay as set on the paints below,
 * whereas the library's view can take its progress and background colours from XML attributes.
 */
class RoundedProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6E6E6") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1F9CD8") }
    private val rect = RectF()
    private var shown = 0.0
    private var animator: ValueAnimator? = null

    fun setProgressPercentage(progressPercentage: Double, shouldAnimate: Boolean = true) {
        val target = progressPercentage.coerceIn(0.0, 100.0)
        animator?.cancel()
        if (!shouldAnimate) {
            shown = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(shown.toFloat(), target.toFloat()).apply {
            duration = 400
            addUpdateListener {
                shown = (it.animatedValue as Float).toDouble()
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (bottom - top) / 2
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (shown > 0) {
            rect.right = left + ((right - left) * shown / 100).toFloat().coerceAtLeast(2 * radius)
            canvas.drawRoundRect(rect, radius, radius, barPaint)
        }
    }
}
