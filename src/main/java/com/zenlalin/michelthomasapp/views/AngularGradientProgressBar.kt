/*
 * Draws a circular progress indicator: a background ring plus a gradient arc that starts at the
 * top and sweeps clockwise in proportion to progress over max. Size and stroke values feed two
 * cached objects, the arc's bounding rect and the sweep shader. onSizeChanged rebuilds both, and
 * onDraw reads them. Most setters then invalidate to redraw, and attributes from XML override the
 * defaults during construction.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zenlalin.michelthomasapp.R
import kotlin.math.min

class AngularGradientProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressShader: SweepGradient? = null

    private var paintProgress = Paint()
    private var paintBackground = Paint()
    private val rect = RectF()

    /**
     * Defaults to 90 when the view is built without attributes, but the XML path below reads 0
     * when the progress attribute is absent.
     */
    var progress = 90f
        set(value) {
            field = value
            invalidate()
        }

    var max = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progressBackgroundColor: Int = 0x1A000000
        set(value) {
            field = value
            paintBackground.color = value
            invalidate()
        }

    /**
     * Color setters rebuild the shader with the current size. During construction that size is
     * still 0, and onSizeChanged builds the shader again once the view is laid out.
     */
    var startColor: Int = 0xFF6DB4DE.toInt()
        set(value) {
            field = value
            updateShader(width, height)
        }

    var centerColor1: Int = 0xFF468FBA.toInt()
        set(value) {
            field = value
            updateShader(width, height)
        }

    var endColor: Int = 0xFF1C6996.toInt()
        set(value) {
            field = value
            updateShader(width, height)
        }

    var progressWidth = 20
        set(value) {
            field = value
            updateProgressPath(width, height)
            invalidate()
        }

    var progressBackgroundWidth = 10
        set(value) {
            field = value
            invalidate()
        }

    init {
        paintBackground.isAntiAlias = true
        paintBackground.style = Paint.Style.STROKE
        // Applied here because the property's default value never passes through its setter.
        paintBackground.color = progressBackgroundColor
        paintProgress.isAntiAlias = true
        paintProgress.style = Paint.Style.STROKE

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.AngularGradientProgressBar, defStyleAttr, 0
            )
            progressWidth = typedArray.getDimensionPixelSize(
                R.styleable.AngularGradientProgressBar_progressWidth,
                20
            )
            progressBackgroundWidth = typedArray.getDimensionPixelSize(
                R.styleable.AngularGradientProgressBar_progressBackgroundWidth,
                10
            )
            progressBackgroundColor = typedArray.getColor(
                R.styleable.AngularGradientProgressBar_progressBackgroundColor, progressBackgroundColor
            )
            startColor = typedArray.getColor(
                R.styleable.AngularGradientProgressBar_startColor, startColor
            )
            centerColor1 = typedArray.getColor(
                R.styleable.AngularGradientProgressBar_centerColor1, centerColor1
            )

            endColor = typedArray.getColor(
                R.styleable.AngularGradientProgressBar_endColor, endColor
            )
            max = typedArray.getFloat(
                R.styleable.AngularGradientProgressBar_max,
                100f
            )
            progress = typedArray.getFloat(
                R.styleable.AngularGradientProgressBar_progress,
                0f
            )
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paintBackground.strokeWidth = progressBackgroundWidth.toFloat()
        paintProgress.strokeWidth = progressWidth.toFloat()

        // The ring is centered, with radius min(width, height)/2 minus half the progress stroke.
        // For a 200×200 view with progressWidth 20, it has radius 90 and lines up with the arc's
        // 10..190 rect.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            (min(width, height) / 2f - progressWidth / 2f),
            paintBackground
        )
        // The sweep is progress * 360 / max degrees from -90, the top of the rect, so progress 45
        // of max 100 gives 162 degrees clockwise.
        canvas.drawArc(rect, -90f, (progress * 360 / max), false, paintProgress)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgressPath(w, h)
        updateShader(w, h)
    }

    /**
     * Insets the arc bounds by half the stroke on every side so the full stroke width stays inside
     * the view.
     */
    private fun updateProgressPath(w: Int, h: Int) {
        rect.top = progressWidth / 2f
        rect.left = progressWidth / 2f
        rect.right = w - progressWidth / 2f
        rect.bottom = h - progressWidth / 2f
    }

    private fun updateShader(w: Int, h: Int) {
        // SweepGradient measures angles from the 3 o'clock direction. With these stops the right
        // side is startColor, the bottom is endColor, and the top, where the arc begins, is
        // centerColor1. Repeating startColor at 1 keeps the ring continuous where 0 and 1 meet.
        progressShader = SweepGradient(
            w / 2f,
            h / 2f,
            intArrayOf(startColor, centerColor1, endColor, centerColor1, startColor),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
        paintProgress.shader = progressShader
    }
}
