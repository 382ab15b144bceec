/*
 * Draws a circular progress ring on a Canvas: a full background circle plus an arc from
 * startProgress to endProgress, both taken as fractions of max. Each setter updates its paint or
 * value and invalidates, so onDraw picks up the change on the next frame. onSizeChanged rebuilds
 * the square arc bounds from the view size. onDraw applies the current stroke widths before
 * drawing.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zenlalin.michelthomasapp.R

class TimeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var progressColor: Int = 0xFFF79334.toInt()
        set(value) {
            field = value
            paintProgress.color = field
            invalidate()
        }

    var progressBackgroundColor: Int = 0x1AF79334
        set(value) {
            field = value
            paintBackground.color = field
            invalidate()
        }

    /**
     * Stroke widths in pixels. Without XML attributes both stay 10, while XML that lacks the width
     * attributes gives 20 for the progress stroke and 10 for the background.
     */
    var progressWidth: Int = 10
        set(value) {
            field = value
            invalidate()
        }
    var progressBackgroundWidth: Int = 10
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Divisor for the angle math in onDraw.
     */
    var max: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    var startProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var endProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var rectF: RectF = RectF()
    /**
     * The paints are created before init so the setters called there can already use them.
     */
    private val paintProgress = Paint()
    private val paintBackground = Paint()

    init {
        paintBackground.isAntiAlias = true
        paintBackground.style = Paint.Style.STROKE

        paintProgress.isAntiAlias = true
        paintProgress.style = Paint.Style.STROKE

        if (attrs != null) {
            val tintAttrsGray = context.obtainStyledAttributes(attrs, R.styleable.TimeProgressBar, defStyle, 0)
            progressWidth = tintAttrsGray.getDimensionPixelSize(R.styleable.TimeProgressBar_progressWidth, 20)
            progressBackgroundWidth =tintAttrsGray.getDimensionPixelSize(R.styleable.TimeProgressBar_progressBackgroundWidth, 10)
            progressBackgroundColor =tintAttrsGray.getColor(R.styleable.TimeProgressBar_progressBackgroundColor, progressBackgroundColor)
            progressColor =tintAttrsGray.getColor(R.styleable.TimeProgressBar_progressColor, progressColor)
            max =tintAttrsGray.getFloat(R.styleable.TimeProgressBar_max, 100f)
            startProgress =tintAttrsGray.getFloat(R.styleable.TimeProgressBar_startProgress, 0f)
            endProgress = tintAttrsGray.getFloat(R.styleable.TimeProgressBar_endProgress, 0f)
            tintAttrsGray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paintBackground.strokeWidth = progressBackgroundWidth.toFloat()
        paintProgress.strokeWidth = progressWidth.toFloat()

        // The radius is inset by half the progress stroke so the background ring lines up with the
        // arc bounds built in onSizeChanged.
        canvas.drawCircle(width / 2f, height / 2f, (Math.min(width, height) / 2f) - progressWidth / 2f, paintBackground)

        // Arc starts at the top (-90 degrees) and sweeps proportionally to progress over max
        canvas.drawArc(rectF, -90f + 360 * startProgress / max, 360 * (endProgress - startProgress) / max, false, paintProgress)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cX = w / 2f
        val cY = h / 2f
        // Using the smaller half-dimension makes the bounds a square centred in the view, inset by
        // half the progress stroke so the stroke stays inside it.
        val radius = Math.min(cX, cY)
        rectF = RectF(cX - radius + progressWidth / 2f, cY - radius + progressWidth / 2f, cX + radius - progressWidth / 2f, cY + radius - progressWidth / 2f)
    }

}
