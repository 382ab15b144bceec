/*
 * Draws a full-height horizontal bar in the main colour with a second-colour stripe, and slides it
 * in an endless loop while the view is attached. The translationValue offset drives onDraw, and
 * each change to it triggers a redraw. A ValueAnimator sweeps the offset from 1.5 × width down to
 * 0 every two seconds and restarts. The animation is started after attach and rebuilt on every
 * size change so its range follows the current width. Detaching cancels it and resets the offset.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zenlalin.michelthomasapp.R

class LoadingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The setter invalidates, so each animator tick causes a redraw with the new offset.
     */
    private var translationValue: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Assigning either colour invalidates, so the change shows on the next frame.
     */
    var mainColor: Int = ResourcesCompat.getColor(resources, R.color.mt_black, null)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The hex literal exceeds Int range and so is a Long; toInt keeps the ARGB bit pattern.
     */
    var secondColor: Int = 0xFFF79334.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Stroke style, combined with a stroke width equal to the height and lines drawn at height /
     * 2, turns each line into a band that fills the view vertically.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    // Two main-colour segments with a second-colour segment between them, shifted left by translationValue
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = mainColor
        paint.strokeWidth = height.toFloat()

        canvas.drawLine(
            -translationValue,
            height.toFloat() / 2f,
            -translationValue + width.toFloat(),
            height.toFloat() / 2f,
            paint
        )

        // The second main segment starts after the stripe; with width 200 the stripe spans
        // 200..300 and this segment 300..500, all shifted left by translationValue.
        canvas.drawLine(
            -translationValue + width.toFloat() + (SECOND_WIDTH_PERCENT * width.toFloat()) / 100f,
            height.toFloat() / 2f,
            -translationValue + (2 * width.toFloat()) + (SECOND_WIDTH_PERCENT * width.toFloat()) / 100f,
            height.toFloat() / 2f,
            paint
        )

        // The stripe is drawn last, in the second colour, between the two main segments.
        paint.color = secondColor
        canvas.drawLine(
            -translationValue + width.toFloat(),
            height.toFloat() / 2f,
            -translationValue + width.toFloat() + (SECOND_WIDTH_PERCENT * width.toFloat()) / 100f,
            height.toFloat() / 2f,
            paint
        )
    }

    /**
     * Null means no animation is running; startAnimation returns early otherwise, so repeated
     * calls don't stack animators.
     */
    private var animation: ValueAnimator? = null
    private fun startAnimation() {
        if (animation != null) {
            return
        }

        // Sweeps the offset from 1.5 × width to 0; with width 200 that is 300 to 0. At 300 the
        // visible 0..200 range is covered by the second main segment, and at 0 by the first, so
        // the jump on restart is not visible.
        animation = ValueAnimator.ofFloat(
            width + (SECOND_WIDTH_PERCENT * width) / 100f, 0f
        ).apply {
            duration = 2000
            addUpdateListener { translationValue = it.animatedValue as Float }

            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE

            start()
        }
    }

    /**
     * Rebuilds the animator so its start value matches the new width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        stopAnimation()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starting is deferred to a later message; if onSizeChanged has already started an
        // animator, the null guard skips this call.
        post { startAnimation() }
    }

    private fun stopAnimation() {
        animation?.cancel()
        // Resetting the offset invalidates, so a stopped bar shows only the main colour.
        translationValue = 0f
        animation = null
    }

    companion object {
        /**
         * Stripe width as a percentage of the view width.
         */
        const val SECOND_WIDTH_PERCENT = 50
    }
}
