/*
 * Draws a circular progress ring and, while dragging is enabled, a draggable thumb that sets
 * progress from the touch angle. Progress is mapped clockwise from the top: 0 is twelve o'clock
 * and maxProgress is one full turn. The size callback stores the centre and builds the ring's
 * bounding rect, which both drawing and touch hit-testing read. A drag only begins when
 * ACTION_DOWN lands near the thumb; each later move turns the touch point into a new progress
 * value and notifies the listener. maxDraggingProgress caps how far a drag can go, and touches
 * past it snap to that cap or back to zero.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.utils.dpToPx
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LearningRoomSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke width of the dashed line drawn from the centre to the thumb.
     */
    private val seekbarWidth = 2f.dpToPx(resources.displayMetrics)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var centerX = 0f
    private var centerY = 0f
    private var isDragging = false
    private var lastDownY = 0f
    private var lastDownX = 0f

    private val stepsLength = 5f.dpToPx(resources.displayMetrics)
    private val stepsGap = 2f.dpToPx(resources.displayMetrics)
    /**
     * Dash pattern for that line: 5dp drawn, then a 2dp gap.
     */
    private val pathEffect = DashPathEffect(floatArrayOf(stepsLength, stepsGap), 0f)

    var onProgressChangedListener: OnProgressChangedListener? = null

    /**
     * The ring's inset depends on this width, so the setter rebuilds the rect before redrawing.
     */
    var progressWidth = 8f.dpToPx(resources.displayMetrics)
        set(value) {
            field = value
            calculateProgressRect()
            invalidate()
        }
    var thumbWidth = 30f.dpToPx(resources.displayMetrics)
        set(value) {
            field = value
            calculateProgressRect()
            invalidate()
        }
    var progressBackgroundColor = 0
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var draggingEnabled = true
        set(value) {
            field = value
            invalidate()
        }

    var progressColor = 0xFF8AD0D5.toInt()
        set(value) {
            field = value
            invalidate()
        }
    var thumbColor = 0xFFF79334.toInt()
        set(value) {
            field = value
            invalidate()
        }
    var maxProgress = 100f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Highest progress a drag can reach. If it stays 0, every drag ends at 0, because no angle is
     * below it and both snap targets are 0.
     */
    var maxDraggingProgress: Float = 0f
    /**
     * Attributes are only read when the view is inflated with XML attrs. The thumbWidth setter
     * rebuilds the rect while the size is still 0; onSizeChanged rebuilds it again once the real
     * size is known.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LearningRoomSeekbar, defStyleAttr, 0)
            progressBackgroundColor = typedArray.getColor(R.styleable.LearningRoomSeekbar_progressBackgroundColor, progressBackgroundColor)
            progressColor = typedArray.getColor(R.styleable.LearningRoomSeekbar_progressColor, progressColor)
            thumbColor = typedArray.getColor(R.styleable.LearningRoomSeekbar_thumbColor, thumbColor)
            thumbWidth = typedArray.getDimension(R.styleable.LearningRoomSeekbar_thumbWidth, thumbWidth)
            typedArray.recycle()
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        drawProgress(c)
    }

    private fun drawProgress(canvas: Canvas) {
        // The shared paint still holds the dash effect from the end of the last draw, so it is
        // cleared here; otherwise the ring itself would be drawn dashed.
        paint.pathEffect = null

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = progressBackgroundColor
        canvas.drawCircle(centerX, centerY, rect.width() / 2f, paint)

        // Progress becomes a clockwise sweep from the top, which drawArc starts at -90 degrees.
        // For example, 25 of 100 gives 90 degrees, a quarter turn to three o'clock.
        val angle = (progress / maxProgress) * 360f
        paint.color = progressColor
        canvas.drawArc(rect,-90f, angle, false, paint)

        if (draggingEnabled) {
            paint.style = Paint.Style.FILL
            paint.color = thumbColor
            // The thumb centre lies on the ring at that angle, with sin giving x and minus cos
            // giving y because 0 degrees is the top. At 90 degrees the thumb sits at the rect's
            // right edge.
            val thumbX = (rect.centerX() + rect.width()/2.0 * sin(Math.toRadians(angle.toDouble())))
            val thumbY = (rect.centerY() - (rect.width() / 2.0 * cos(Math.toRadians(angle.toDouble()))))
            canvas.drawCircle(thumbX.toFloat(), thumbY.toFloat(), thumbWidth / 2f, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = seekbarWidth
            paint.pathEffect = pathEffect
            // The dashed line joins the centre to the thumb and uses the thinner seekbarWidth
            // stroke.
            canvas.drawLine(centerX, centerY, thumbX.toFloat(), thumbY.toFloat(), paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        calculateProgressRect()
    }

    private fun calculateProgressRect() {
        // The ring fits the shorter side and is inset by half of the larger of the stroke and the
        // thumb, so neither is clipped. For example, a 200x300 px view with a 30 px thumb gives a
        // radius of 100, an inset of 15 and a 170 px ring.
        val radius = min(width,height) / 2f
        rect.set(
            centerX - radius + max(progressWidth / 2f, thumbWidth / 2f),
            centerY - radius + max(progressWidth / 2f, thumbWidth / 2f),
            centerX + radius - max(progressWidth / 2f, thumbWidth / 2f),
            centerY + radius - max(progressWidth / 2f, thumbWidth / 2f)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (draggingEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastDownX = event.x
                    lastDownY = event.y

                    val angle = (progress / maxProgress) * 360f
                    val radius = rect.width() / 2

                    val thumbX =
                        (centerX + radius * sin(Math.toRadians(angle.toDouble()))).toFloat()
                    val thumbY =
                        (centerY - radius * cos(Math.toRadians(angle.toDouble()))).toFloat()

                    // The hit box is a square of side 2*thumbWidth around the thumb, twice the
                    // drawn thumb's diameter, so the touch does not have to be exact.
                    if (RectF(
                            thumbX - thumbWidth,
                            thumbY - thumbWidth,
                            thumbX + thumbWidth,
                            thumbY + thumbWidth
                        ).contains(lastDownX, lastDownY)
                    ) {
                        isDragging = true
                        invalidate()
                        // Stops scrolling parents from taking over the gesture while the thumb is
                        // being dragged.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        calculateCurrentProgress(event.x, event.y)
                        lastDownX = event.x
                        lastDownY = event.y

                        onProgressChangedListener?.onProgressChange(progress, true)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    calculateCurrentProgress(event.x, event.y)
                    isDragging = false
                    invalidate()
                    onProgressChangedListener?.onProgressChange(progress, false)
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    onProgressChangedListener?.onProgressChange(progress, false)
                }
            }
            // A down outside the thumb returns false, so this view gets no further events for that
            // gesture.
            return isDragging
        }
        return false
    }

    private fun calculateCurrentProgress(touchX: Float, touchY: Float) {
        val dx = touchX - centerX
        val dy = centerY - touchY
        // dx and dy use a y axis that points up. acos gives the angle from the positive x axis in
        // the range 0..π, without telling above from below.
        val angle = Math.acos(dx / sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0)))
        // Angle measured clockwise from the top of the circle, in degrees
        var progressAngle =
            (90 - (if (dy < 0) -angle else angle) * 180 / Math.PI).toFloat()
        // The angle is negated below the centre and then converted so that 0 is the top. Right of
        // centre gives 90, below gives 180, and left gives -90, which becomes 270.
        if (progressAngle < 0) progressAngle += 360

        // The value is in progress units, not degrees: 270 degrees with maxProgress 100 gives 75.
        val currentAngle = progressAngle * maxProgress / 360
        // Crossing the top is blocked. Moving back past zero from the first quarter pins progress
        // to 0, and moving forward past the top from the last quarter pins it to
        // maxDraggingProgress.
        if (progress < maxProgress / 4 && currentAngle > 3 * maxProgress / 4) {
            progress = 0f
        } else if (progress > 3 * maxProgress / 4 && currentAngle < maxProgress / 4) {
            progress = maxDraggingProgress
        } else if (currentAngle < maxDraggingProgress) {
            progress = currentAngle
        } else {
            // Past the cap, the value snaps to whichever end is nearer. With a cap of 40 and max
            // 100, a value of 60 gives 40 (20 < 40), and 90 gives 0 (50 > 10).
            if (abs(currentAngle - maxDraggingProgress) < abs(maxProgress - currentAngle)) {
                progress = maxDraggingProgress
            } else {
                progress = 0f
            }
        }
    }

    /**
     * Called with isDragging true on each move during a drag, and false on release or cancel.
     */
    interface OnProgressChangedListener {
        fun onProgressChange(progress: Float, isDragging: Boolean)
    }
}
