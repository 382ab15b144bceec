/*
 * Draws a circular seek bar and turns touches on it into progress values, where a value maps to an
 * angle clockwise from 12 o'clock as progress / maxProgress * 360. onMeasure forces a square,
 * onSizeChanged derives every ring rectangle from the height and the teardrop bitmap, and onDraw
 * paints the outer ring, the ticked disc, the current arc and the thumb in that order. A touch
 * that lands on the thumb circle or the teardrop starts a drag. During the drag,
 * calculateCurrentProgress converts each finger position into currentDraggingProgress, held within
 * currentProgress or secondProgress. On release, animateDraggingProgress eases draggingProgress to
 * a target over 500 ms while reporting each frame to onProgressChangedListener.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.utils.MTPaint
import com.zenlalin.michelthomasapp.utils.dpToPx
import com.zenlalin.michelthomasapp.utils.drawLine
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class MainLearningRoomSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Inset from the view edge, subtracted from half the height when onSizeChanged sizes the
     * rings.
     */
    private val canvasPadding = 20f.dpToPx(resources.displayMetrics)
    /**
     * 24 ticks on the background disc, so stepsGap is 360 / 24 = 15 degrees.
     */
    private val totalStep = 24
    private val stepsGap get() = 360.0 / totalStep
    /**
     * Radius of the thumb circle; hit boxes around the thumb extend twice this in each direction,
     * a square 4 radii wide.
     */
    private val liveProgressRadius = 10f.dpToPx(resources.displayMetrics)
    private val liveProgressPadding = 10f.dpToPx(resources.displayMetrics)
    /**
     * Gap between the outer progress ring and the background disc.
     */
    private val secondProgressPadding = 20f.dpToPx(resources.displayMetrics)
    /**
     * Inset of draggingIndicatorRect, the square in which the drag wedge is drawn.
     */
    private val draggingPadding = 10f.dpToPx(resources.displayMetrics)
    /**
     * Stroke width of the two short end arcs that edge the drag wedge.
     */
    private val draggingEdgeWidth = 10f.dpToPx(resources.displayMetrics)
    /**
     * Width and length of each tick baked into the drag shader by updateShader.
     */
    private val draggingStepWidth = 1f.dpToPx(resources.displayMetrics)
    private val draggingStepHeight = 8f.dpToPx(resources.displayMetrics)

    /**
     * View center, set in onSizeChanged and zero until the first layout; every angle calculation
     * pivots on it.
     */
    private var centerX = 0f
    private var centerY = 0f

    /**
     * All four rectangles are recomputed in onSizeChanged and share centerX and centerY.
     */
    private val backgroundRect = RectF() // Background circle
    private val secondProgressRect = RectF() // Second progress
    private val indicatorRect = RectF() // Live progress indicator
    private val draggingIndicatorRect = RectF()

    /**
     * Hides the thumb line, thumb circle and teardrop; the rings and disc still draw.
     */
    var showSeekBar = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Also sets a SRC_ATOP filter so the teardrop bitmap drawn with this paint takes the same
     * tint; the change shows at the next redraw.
     */
    var thumbColor = Color.WHITE
        set(value) {
            field = value
            paintCircleLiveProgress.color = thumbColor
            paintCircleLiveProgress.colorFilter = PorterDuffColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP)
        }

    /**
     * Shared by the ring, disc and wedge passes; each pass sets the color, style and width it
     * needs before drawing.
     */
    private val paint = MTPaint()
    private val paintCircleLiveProgress = MTPaint().also {
        it.color = thumbColor
        it.colorFilter = PorterDuffColorFilter(thumbColor, PorterDuff.Mode.SRC_ATOP)
        it.style = Paint.Style.FILL_AND_STROKE
        it.strokeWidth = 1f.dpToPx(resources.displayMetrics)
    }
    private val stepsLength = 5f.dpToPx(resources.displayMetrics)
    private val progressWidth = 5f.dpToPx(resources.displayMetrics)


    /**
     * Rasterized once at the drawable's intrinsic size; null if the drawable cannot be loaded, in
     * which case its height counts as 0 in every layout sum.
     */
    private val pointer: Bitmap? = ContextCompat.getDrawable(context, R.drawable.ic_drophalf)?.let {
        getBitmapFromDrawable(it)
    }

    private val currentProgressRect = RectF()

    /**
     * Only capped at maxProgress, not floored; this is the limit for dragging when
     * fastForwardEnabled is true.
     */
    var secondProgress: Float = 0f
        set(value) {
            field = if (value > maxProgress) maxProgress else value
            invalidate()
        }

    /**
     * Besides clamping, this recomputes indicatorRect and clears isDragging, so setting it during
     * a gesture stops ACTION_MOVE from updating progress.
     */
    var currentProgress: Float = 0f
        set(value) {
            field = value.coerceAtMost(maxProgress)
            updateCurrentIndicatorRect()
            isDragging = false
            invalidate()
        }

    private var lastDownX: Float = 0f
    private var lastDownY: Float = 0f
    /**
     * True only when the gesture began on the teardrop bitmap rather than on the thumb circle.
     */
    private var isDraggingTearDrop = false

    /**
     * Angle source for the thumb line and circle during a teardrop drag, and the value that
     * animateDraggingProgress moves.
     */
    var draggingProgress: Float = currentProgress
        private set(value) {
            field = value.coerceAtMost(maxProgress)
            invalidate()
        }

    /**
     * Progress under the finger as computed by calculateCurrentProgress; the teardrop is rotated
     * by this value.
     */
    private var currentDraggingProgress: Float = draggingProgress
        set(value) {
            field = value.coerceAtMost(maxProgress)
            invalidate()
        }

    private var isDragging = false
    /**
     * The drag wedge spans 30 degrees, and the shader ticks are 30 / 17 ≈ 1.76 degrees apart, so
     * 17 gaps fit across the wedge.
     */
    private var draggingBoxAngle = 30f
    private var outStepAngle = 30f / 17

    private var bitmapShader: Bitmap? = null
    private var canvasShader: Canvas? = null
    private var draggingShader: Shader? = null

    var onProgressChangedListener: OnProgressChangedListener? = null

    /**
     * When true, dragging may reach secondProgress; otherwise it is held at currentProgress.
     */
    var fastForwardEnabled: Boolean = false

    /**
     * Every angle divides by this value. Changing it does not re-clamp values that are already
     * stored.
     */
    var maxProgress: Float = 100f
        set(value) {
            field = value
            updateCurrentIndicatorRect()
            isDragging = false
            invalidate()
        }

    /**
     * Later passes paint over earlier ones, so the thumb and wedge end up on top of the rings.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawSecondProgress(canvas)
        drawCircleSteps(canvas)
        drawCurrentProgress(canvas)
        drawLiveProgress(canvas)
    }

    private fun drawSecondProgress(canvas: Canvas) {
        // Example: secondProgress 25 with maxProgress 100 gives 90 degrees, an arc from 12 o'clock
        // (-90) clockwise to 3 o'clock.
        val progressAngle = secondProgress / maxProgress * 360
        //draw background
        paint.color = 0x198AD0D5
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        canvas.drawCircle(centerX, centerY, secondProgressRect.width() / 2f, paint)
        paint.color = 0xFFF79334.toInt()
        if (isEnabled) {
            canvas.drawArc(secondProgressRect, -90f, progressAngle, false, paint)
        }
    }

    private fun drawCurrentProgress(canvas: Canvas) {
        // currentProgressRect is the disc rectangle grown by half the stroke, so the arc's inner
        // edge meets the disc's rim.
        val progressAngle = currentProgress / maxProgress * 360
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = 0xFF8AD0D5.toInt()
        canvas.drawArc(currentProgressRect, -90f, progressAngle, false, paint)
    }

    /**
     * Draws everything upright at 12 o'clock on a rotated canvas, so no trigonometry is needed for
     * the thumb. The first pass rotates for the thumb line and circle, and the second rotates for
     * the teardrop.
     */
    private fun drawLiveProgress(canvas: Canvas) {
        canvas.save()
        val piValue = pointer?.height ?: 0
        val rotateProgress = 360 * currentDraggingProgress / maxProgress
        // During a teardrop drag, the line and circle follow draggingProgress while the teardrop
        // follows the finger.
        if (isDraggingTearDrop) {
            canvas.rotate(360 * draggingProgress / maxProgress, centerX, centerY)
        } else {
            canvas.rotate(rotateProgress, centerX, centerY)
        }
        if (showSeekBar) {
            canvas.drawLine(centerX, centerY, centerX, secondProgressRect.top, paintCircleLiveProgress)
            canvas.drawCircle(centerX, secondProgressRect.top, liveProgressRadius, paintCircleLiveProgress)
        }
        canvas.restore()

        // The teardrop always rotates with currentDraggingProgress.
        canvas.save()
        canvas.rotate(rotateProgress, centerX, centerY)
        if (pointer != null && showSeekBar) {
            canvas.drawBitmap(
                pointer,
                centerX - pointer.width / 2f,
                if (isDraggingTearDrop) 0f else secondProgressRect.top - liveProgressPadding - liveProgressRadius - piValue,
                paintCircleLiveProgress
            )
        }

        canvas.restore()

        // The wedge is centered on the teardrop angle. Example: rotateProgress 90 gives a start of
        // -90 - 15 + 90 = -15 and a 30-degree sweep, centered on 3 o'clock.
        if (isDraggingTearDrop) { // Draw draging box
            paint.color = 0x198AD0D5
            paint.style = Paint.Style.FILL

            indicatorRect.set(
                x - liveProgressRadius * 2,
                y - liveProgressRadius * 2,
                x + liveProgressRadius * 2,
                y + liveProgressRadius * 2
            )

            canvas.drawArc(
                draggingIndicatorRect,
                -90f - draggingBoxAngle / 2 + rotateProgress,
                draggingBoxAngle,
                true,
                paint
            )

            paint.style = Paint.Style.FILL
            paint.strokeWidth = draggingStepWidth
            paint.color = 0xFF11748D.toInt()
            paint.shader = draggingShader
            // Second fill of the same wedge with the tick bitmap shader, so only the ticks inside
            // the wedge show; the shader is cleared afterwards so other passes draw plain color.
            canvas.drawArc(
                draggingIndicatorRect,
                -90f - draggingBoxAngle / 2 + rotateProgress,
                draggingBoxAngle,
                true,
                paint
            )
            paint.shader = null

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = draggingEdgeWidth
            paint.color = 0xFF11748D.toInt()

            // Two thick arcs, each 1/12 of the wedge (2.5 degrees), mark the wedge's start and end
            // edges.
            canvas.drawArc(
                draggingIndicatorRect,
                -90f - draggingBoxAngle / 2 + rotateProgress,
                draggingBoxAngle / 12,
                false,
                paint
            )
            canvas.drawArc(
                draggingIndicatorRect,
                -90f + draggingBoxAngle / 2 - draggingBoxAngle / 12 + rotateProgress,
                draggingBoxAngle / 12,
                false,
                paint
            )
        }
    }

    /**
     * Needs a positive intrinsic width and height, because Bitmap.createBitmap rejects a size of
     * zero or less.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        val bmp =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        canvas.save()
        drawable.draw(canvas)
        canvas.restore()
        return bmp
    }

    /**
     * Fills the disc and then draws 24 radial ticks inward from its rim. Angle 0 points right and
     * y grows downward, so i = 6 (90 degrees) lands at 6 o'clock.
     */
    private fun drawCircleSteps(canvas: Canvas) {
        paint.color = 0x198AD0D5
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, backgroundRect.width() / 2, paint)
        paint.color = 0xFF11748D.toInt()
        // The tick length, stepsLength, also serves as the stroke width, so each tick is a 5dp by
        // 5dp mark.
        paint.strokeWidth = stepsLength

        val ringRadius = backgroundRect.width() / 2
        for (i in 0 until totalStep) {
            val rad = Math.toRadians(i * stepsGap)
            canvas.drawLine(
                centerX + (ringRadius * cos(rad)),
                centerY + (ringRadius * sin(rad)),
                centerX + ((ringRadius - stepsLength) * cos(rad)),
                centerY + ((ringRadius - stepsLength) * sin(rad)),
                paint
            )
        }
    }

    /**
     * Radii use height rather than size; onMeasure makes the view square, so they agree. height /
     * 2 is integer division.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val size = min(w, h)

        centerX = w.toFloat() / 2
        centerY = h.toFloat() / 2

        val piValue = pointer?.height ?: 0
        //Second progress Rect
        val radius = height / 2 - canvasPadding - piValue - liveProgressPadding - liveProgressRadius
        secondProgressRect.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        //Background Rect
        val backgroundRadius =
            height / 2 - canvasPadding - piValue - liveProgressPadding - liveProgressRadius * 2 - secondProgressPadding
        backgroundRect.set(
            centerX - backgroundRadius,
            centerY - backgroundRadius,
            centerX + backgroundRadius,
            centerY + backgroundRadius
        )

        currentProgressRect.set(
            backgroundRect.left - progressWidth / 2f,
            backgroundRect.top - progressWidth / 2f,
            backgroundRect.right + progressWidth / 2f,
            backgroundRect.bottom + progressWidth / 2f
        )

        //DraggingIndicator Rect
        draggingIndicatorRect.set(
            centerX - size / 2f + piValue + draggingPadding,
            centerY - size / 2f + piValue + draggingPadding,
            centerX + size / 2f - piValue - draggingPadding,
            centerY + size / 2f - piValue - draggingPadding
        )

        // Must follow the rectangle setup, because the indicator uses secondProgressRect and the
        // shader uses draggingIndicatorRect.
        updateCurrentIndicatorRect()
        updateShader()
    }

    /**
     * Builds a view-sized bitmap in view coordinates, so the shader's pixels line up with the
     * canvas without a matrix. Ticks straddle the draggingIndicatorRect circle by half their
     * height on each side. A new bitmap is allocated on every size change.
     */
    private fun updateShader() {
        bitmapShader = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        bitmapShader?.let {
            canvasShader = Canvas(it)
        }

        val ringRadius = draggingIndicatorRect.width() / 2
        val stepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        stepPaint.style = Paint.Style.STROKE
        stepPaint.strokeWidth = draggingStepWidth
        stepPaint.color = 0xFF11748D.toInt()

        var outStepPos = 0f
        // The float angle steps from 0 through 360 inclusive, giving roughly 205 ticks around the
        // whole circle; the wedge reveals only part of them.
        while (outStepPos <= 360f) {
            val rad = Math.toRadians(outStepPos.toDouble())
            canvasShader?.let {
                it.drawLine(
                    centerX + (ringRadius + draggingStepHeight / 2) * cos(rad),
                    centerY + (ringRadius + draggingStepHeight / 2) * sin(rad),
                    centerX + (ringRadius - draggingStepHeight / 2) * cos(rad),
                    centerY + (ringRadius - draggingStepHeight / 2) * sin(rad),
                    stepPaint
                )
            }
            outStepPos += outStepAngle
        }
        draggingShader = BitmapShader(bitmapShader!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Places indicatorRect on the outer ring at the currentProgress angle, using sin for x and
     * -cos for y because angles run clockwise from 12 o'clock. Example: 25 of 100 gives 90
     * degrees, sin = 1 and cos = 0, which is the 3 o'clock point.
     */
    private fun updateCurrentIndicatorRect() {
        val angle = 360 * currentProgress / maxProgress
        val rad = Math.toRadians(angle.toDouble())
        val liveProgressX = centerX + (secondProgressRect.width() / 2 * sin(rad))
        val liveProgressY = centerY - (secondProgressRect.width() / 2 * cos(rad))

        indicatorRect.set(
            (liveProgressX - liveProgressRadius * 2).toFloat(),
            (liveProgressY - liveProgressRadius * 2).toFloat(),
            (liveProgressX + liveProgressRadius * 2).toFloat(),
            (liveProgressY + liveProgressRadius * 2).toFloat()
        )
    }

    /**
     * Starts from the smaller spec size, lets EXACTLY override an axis, and then uses the smaller
     * result for both sides. Example: width EXACTLY 1080 and height AT_MOST 1500 gives 1080 x
     * 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        var width = min(widthSpecSize, heightSpecSize)
        var height = min(widthSpecSize, heightSpecSize)

        when (widthSpecMode) {
            MeasureSpec.AT_MOST -> width = width.coerceAtMost(widthSpecSize)
            MeasureSpec.EXACTLY -> width = widthSpecSize
        }

        when (heightSpecMode) {
            MeasureSpec.AT_MOST -> height = height.coerceAtMost(heightSpecSize)
            MeasureSpec.EXACTLY -> height = heightSpecSize
        }

        setMeasuredDimension(width.coerceAtMost(height), width.coerceAtMost(height))
    }

    /**
     * Returns isDragging, so only an ACTION_DOWN that hits the thumb or the teardrop claims the
     * rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = event.x
                lastDownY = event.y

                // The thumb hit box is built around the draggingProgress angle on the outer ring.
                val angle = 360 * draggingProgress / maxProgress
                val rad = Math.toRadians(angle.toDouble())
                val handleCenterX = centerX + (secondProgressRect.width() / 2 * sin(rad))
                val handleCenterY = centerY - (secondProgressRect.width() / 2 * cos(rad))

                val handleRect = RectF(
                    (handleCenterX - liveProgressRadius * 2).toFloat(),
                    (handleCenterY - liveProgressRadius * 2).toFloat(),
                    (handleCenterX + liveProgressRadius * 2).toFloat(),
                    (handleCenterY + liveProgressRadius * 2).toFloat()
                )

                if (handleRect.contains(lastDownX, lastDownY)) {
                    isDragging = true
                    invalidate()
                    // Keeps a scrolling parent from taking over the gesture while dragging.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    pointer?.let {
                        // The teardrop hit box is a square as wide as the bitmap's larger side.
                        // Its center is half a box beyond the bitmap's inner edge along the same
                        // angle.
                        val pPadding = it.width.coerceAtLeast(it.height)

                        val pHandleRadius =
                            centerY - (secondProgressRect.top - liveProgressPadding - liveProgressRadius) + pPadding / 2f
                        val dHandleX = centerX + (pHandleRadius * sin(rad))
                        val dHandleY = centerY - (pHandleRadius * cos(rad))

                        val dHandleRect = RectF(
                            (dHandleX - pPadding / 2f).toFloat(),
                            (dHandleY - pPadding / 2f).toFloat(),
                            (dHandleX + pPadding / 2f).toFloat(),
                            (dHandleY + pPadding / 2f).toFloat()
                        )
                        if (dHandleRect.contains(lastDownX, lastDownY)) {
                            isDragging = true
                            isDraggingTearDrop = true
                            invalidate()
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // The listener receives the finger value as progress and draggingProgress as
                    // oldProgress, with isDragging true.
                    calculateCurrentProgress(event.x, event.y)
                    lastDownX = event.x
                    lastDownY = event.y
                    onProgressChangedListener?.onProgressChange(
                        currentDraggingProgress,
                        draggingProgress,
                        true,
                        isDraggingTearDrop
                    )
                }
            }
            MotionEvent.ACTION_UP -> {
                calculateCurrentProgress(event.x, event.y)
                if (isDraggingTearDrop) {
                    animateDraggingProgress(currentDraggingProgress)
                } else {
                    // Snaps to whole steps of 60 from draggingProgress. Example: draggingProgress
                    // 100 and finger 190 give 90 / 60 = 1.5, which rounds to 2, giving 220; with
                    // secondProgress 200 it drops to 160. A result below 0 gains 60, and only one
                    // such correction is made.
                    val isCurrentNextStep =
                        (currentDraggingProgress - draggingProgress) / 60f
                    val rounded = isCurrentNextStep.roundToLong()
                    var currentProg = draggingProgress + 60 * rounded
                    if (currentProg > secondProgress) {
                        currentProg -= 60
                    } else if (currentProg < 0f) {
                        currentProg += 60
                    }

                    // The thumb jumps to the release point first, so the animation slides from
                    // there to the snapped value.
                    draggingProgress = currentDraggingProgress
                    animateDraggingProgress(currentProg)
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
            // Restores both drag values to currentProgress without notifying the listener.
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                isDraggingTearDrop = false
                draggingProgress = currentProgress
                currentDraggingProgress = currentProgress
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return isDragging
    }

    /**
     * Moves the thumb from outside; passing false leaves the teardrop where it is.
     */
    fun setDraggingProgress(progress: Float, isUpdateTearDrop: Boolean = true) {
        draggingProgress = progress
        if (isUpdateTearDrop) {
            this.currentDraggingProgress = progress
        }
    }

    /**
     * When toValue equals draggingProgress, it makes one listener call and resets the flags at
     * once. Otherwise it animates for 500 ms, and the flags are cleared only in onAnimationEnd; a
     * cancelled animation leaves them set.
     */
    private fun animateDraggingProgress(toValue: Float) {
        if (toValue != draggingProgress) {
            // Each animation frame writes its value into draggingProgress.
            val progressAnim =
                ValueAnimator.ofFloat(
                    draggingProgress,
                    toValue
                )

            progressAnim.apply {
                duration = 500
                // The listener runs before the assignment below, so oldProgress is the previous
                // frame's value.
                addUpdateListener {
                    onProgressChangedListener?.onProgressChange(
                        it.animatedValue as Float,
                        draggingProgress,
                        isDragging = false,
                        isTearDropDragging = isDraggingTearDrop
                    )
                    draggingProgress = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        isDragging = false
                        isDraggingTearDrop = false
                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        //Nothing
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        //Nothing
                    }

                    override fun onAnimationStart(animation: Animator) {
                        //Nothing
                    }
                })
                start()
            }
        } else {
            onProgressChangedListener?.onProgressChange(
                toValue,
                draggingProgress,
                isDragging = false,
                isTearDropDragging = isDraggingTearDrop
            )
            isDragging = false
            isDraggingTearDrop = false
            invalidate()
        }
    }

    /**
     * Turns a touch into progress. dy is flipped so that up is positive, acos gives 0 to π from
     * the +x axis, and the sign of dy extends this to a full turn. 90 minus the degrees makes the
     * angle clockwise from 12 o'clock. Example: right gives 90 (25%), bottom gives 180 (50%), and
     * left gives -90, wrapped to 270 (75%).
     */
    private fun calculateCurrentProgress(x: Float, y: Float) {
        val tempProgress: Float
        if (isDraggingTearDrop) {
            val dx = x - centerX
            val dy = centerY - y
            val arcSin = acos(dx / sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0)))
            val angle = (90 - (if (dy < 0) -arcSin else arcSin) * 180 / Math.PI).toFloat()
            tempProgress = maxProgress * (if (angle < 0f) 360 + angle else angle) / 360f

            // With currentProgress at max (compared as ints), a drag in the first sixth whose next
            // reading falls in the last sixth is pinned at 0 instead of jumping across 12 o'clock.
            if (currentProgress.toInt() == maxProgress.toInt()) {
                if (currentDraggingProgress < maxProgress / 6f && tempProgress > maxProgress * 5 / 6f) {
                    currentDraggingProgress = 0f
                    return
                }
            }

            // Values below the limit pass through; beyond it, the value goes to the nearer of the
            // limit or the end of the circle (0). Example: limit 40, max 100: finger 60 gives 40,
            // and finger 80 gives 0. A touch exactly at the center yields NaN, which fails every
            // comparison and ends at 0.
            if (fastForwardEnabled) { // Dragging within secondProgress
                if (tempProgress < secondProgress) {
                    currentDraggingProgress = tempProgress
                } else {
                    if (abs(tempProgress - secondProgress) < abs(maxProgress - tempProgress)) {
                        currentDraggingProgress = secondProgress
                    } else currentDraggingProgress = 0f
                }
            } else { // Dragging within currentProgress
                if (tempProgress < currentProgress) {
                    currentDraggingProgress = tempProgress
                } else {
                    if (abs(tempProgress - currentProgress) < abs(maxProgress - tempProgress)) {
                        currentDraggingProgress = currentProgress
                    } else currentDraggingProgress = 0f
                }
            }
        } else {
            val dx = x - centerX
            val dy = centerY - y
            val arcSin = acos(dx / sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0)))
            val angle = (90 - (if (dy < 0) -arcSin else arcSin) * 180 / Math.PI).toFloat()
            tempProgress = maxProgress * (if (angle < 0f) 360 + angle else angle) / 360f

            if (currentProgress.toInt() == maxProgress.toInt()) {
                if (currentDraggingProgress < maxProgress / 6f && tempProgress > maxProgress * 5 / 6f) {
                    currentDraggingProgress = 0f
                    return
                }
            }


            if (fastForwardEnabled) { // Dragging within secondProgress
                if (tempProgress < secondProgress) {
                    currentDraggingProgress = tempProgress
                } else {
                    if (abs(tempProgress - secondProgress) < abs(maxProgress - tempProgress)) {
                        currentDraggingProgress = secondProgress
                    } else currentDraggingProgress = 0f
                }
            } else { // Dragging within currentProgress
                if (tempProgress < currentProgress) {
                    currentDraggingProgress = tempProgress
                } else {
                    if (abs(tempProgress - currentProgress) < abs(maxProgress - tempProgress)) {
                        currentDraggingProgress = currentProgress
                    } else currentDraggingProgress = 0f
                }
            }
        }

    }

    /**
     * isDragging is true for ACTION_MOVE reports and false for animation frames and the final
     * report; isTearDropDragging tells whether the teardrop drove the change.
     */
    interface OnProgressChangedListener {
        fun onProgressChange(
            progress: Float,
            oldProgress: Float,
            isDragging: Boolean,
            isTearDropDragging: Boolean = false
        )
    }
}
