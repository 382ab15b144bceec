/*
 * Draws a mandala image with six hexagon images over it, and spins one hexagon half a turn when a
 * drag points, as seen from the view's centre, toward that hexagon. onTouchEvent stores the start
 * angle on a press and passes each move to move. move turns the touch into a compass angle with
 * getAngle, picks at most one of six target directions and starts that hexagon's ValueAnimator.
 * Each animator writes its own hexRotateAngle field and invalidates, and onDraw reads the six
 * angles to rotate each hexagon about its own centre. previousAngle is shared between the touch
 * handler and move, so the press must set it before any move compares against it.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import kotlin.math.PI

class LearningRoomHexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val mandelaDrawable: Drawable?
    private val hexDrawable: Drawable?

    private var hexRotateAngle1 = 0f
    private var hexRotateAngle2 = 0f
    private var hexRotateAngle3 = 0f
    private var hexRotateAngle4 = 0f
    private var hexRotateAngle5 = 0f
    private var hexRotateAngle6 = 0f

    /**
     * Compass angle of the last touch, from the press or the previous move, which sweeps uses as
     * the start of the turn.
     */
    private var previousAngle = 0f
    private var previousX = 0f
    private var previousY = 0f

    /**
     * A non-null animator marks its hexagon as mid-spin. move starts a new one only while the
     * field is null, and the end callback sets it back to null, so moves during a spin are
     * ignored.
     */
    private var hexAnimation1: ValueAnimator? = null
    private var hexAnimation2: ValueAnimator? = null
    private var hexAnimation3: ValueAnimator? = null
    private var hexAnimation4: ValueAnimator? = null
    private var hexAnimation5: ValueAnimator? = null
    private var hexAnimation6: ValueAnimator? = null

    init {
        // Either drawable may be null; onDraw then skips it, and onMeasure falls back to a size of
        // zero.
        mandelaDrawable = ContextCompat.getDrawable(context, R.drawable.white_mandela)
        hexDrawable = ContextCompat.getDrawable(context, R.drawable.white_hex)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mandelaDrawable != null) {
            // The mandala is drawn at its intrinsic size from the top-left corner, which matches
            // the size onMeasure reports.
            mandelaDrawable.setBounds(0, 0, mandelaDrawable.intrinsicWidth, mandelaDrawable.intrinsicHeight)
            mandelaDrawable.draw(canvas)
        }

        if (hexDrawable != null) {
            // Each hexagon is rotated inside its own save/restore pair so its rotation does not
            // carry over to the next. The pivot equals the centre of the bounds set next, so the
            // hexagon spins in place.
            canvas.save()
            canvas.rotate(hexRotateAngle1, width * HEX_X_BIAS, height * HEX_Y_BIAS)
            // The bounds are the intrinsic size centred on a point given as fractions of width and
            // height; in a 1000 by 1000 view this centre is (334, 252).
            hexDrawable.setBounds(
                (width * HEX_X_BIAS - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width * HEX_X_BIAS + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()

            canvas.save()
            // The other hexagons mirror these positions: width minus the fraction gives the right
            // side and height minus the fraction the bottom, so the six centres are symmetric
            // about the view's centre.
            canvas.rotate(hexRotateAngle2, width - width * HEX_X_BIAS, height * HEX_Y_BIAS)
            hexDrawable.setBounds(
                (width - width * HEX_X_BIAS - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width - width * HEX_X_BIAS + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()

            canvas.save()
            canvas.rotate(hexRotateAngle3, width - width * HEX_X_BIAS2, height * HEX_Y_BIAS2)
            hexDrawable.setBounds(
                (width - width * HEX_X_BIAS2 - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS2 - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width - width * HEX_X_BIAS2 + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS2 + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()

            canvas.save()
            canvas.rotate(hexRotateAngle4, width - width * HEX_X_BIAS, height - height * HEX_Y_BIAS)
            hexDrawable.setBounds(
                (width - width * HEX_X_BIAS - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height - height * HEX_Y_BIAS - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width - width * HEX_X_BIAS + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height - height * HEX_Y_BIAS + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()

            canvas.save()
            canvas.rotate(hexRotateAngle5, width * HEX_X_BIAS, height - height * HEX_Y_BIAS)
            hexDrawable.setBounds(
                (width * HEX_X_BIAS - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height - height * HEX_Y_BIAS - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width * HEX_X_BIAS + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height - height * HEX_Y_BIAS + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()

            canvas.save()
            canvas.rotate(hexRotateAngle6, width * HEX_X_BIAS2, height * HEX_Y_BIAS2)
            hexDrawable.setBounds(
                (width * HEX_X_BIAS2 - hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS2 - hexDrawable.intrinsicHeight / 2f).toInt(),
                (width * HEX_X_BIAS2 + hexDrawable.intrinsicWidth / 2f).toInt(),
                (height * HEX_Y_BIAS2 + hexDrawable.intrinsicHeight / 2f).toInt()
            )
            hexDrawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = mandelaDrawable?.intrinsicWidth ?: 0
        val desiredHeight = mandelaDrawable?.intrinsicHeight ?: 0
        // The parent's measure specs are ignored; the view always asks for the mandala's intrinsic
        // size, or 0 by 0 without it.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                move(event.x, event.y)

                previousX = event.x
                previousY = event.y

                invalidate()
            }

            MotionEvent.ACTION_DOWN -> {
                previousX = event.x
                previousY = event.y
                // The press stores the starting angle so the first move's sweep test has a valid
                // origin.
                previousAngle = getAngle(event.x, event.y)

                invalidate()
            }
        }
        // Returning true for every action, the press included, keeps the rest of the gesture
        // coming to this view; other actions are consumed with no effect.
        return true
    }

    // Spins the hexagon whose direction the touch reaches or sweeps past
    private fun move(x: Float, y: Float) {
        // angle1 is the upper-right hexagon's angle, found by mirroring the upper-left one. In a
        // 1000 by 1000 view the upper-left centre lies near 326.2 degrees, so angle1 is about
        // 33.8. The six targets then become 326.2, 33.8, 90, 146.2, 213.8 and 270, in the order
        // the hexagons are drawn.
        val angle1 = 360f - getAngle(width * HEX_X_BIAS, height * HEX_Y_BIAS)
        val angle = getAngle(x, y)

        // The second test catches a fast move, either way round, that jumps over the whole
        // 16-degree window between two events.
        if (angle > 360f - angle1 - 8 && angle < 360f - angle1 + 8 ||
            sweeps(360f - angle1, previousAngle, angle)
        ) {
            // Only the first matching branch runs, so one move spins at most one hexagon.
            if (hexAnimation1 == null)
                // The end callback clears the field so a later touch can spin this hexagon again.
                // The update lambda copies each animated value into the angle that onDraw reads.
                hexAnimation1 = startAnimation({ hexAnimation1 = null }) { hexRotateAngle1 = it; invalidate() }
        } else if (angle > angle1 - 8 && angle < angle1 + 8 ||
            sweeps(angle1, previousAngle, angle)
        ) {
            if (hexAnimation2 == null)
                hexAnimation2 = startAnimation({ hexAnimation2 = null }) { hexRotateAngle2 = it; invalidate() }
        } else if (angle > 90f - 8 && angle < 90 + 8 ||
            sweeps(90f, previousAngle, angle)
        ) {
            if (hexAnimation3 == null)
                hexAnimation3 = startAnimation({ hexAnimation3 = null }) { hexRotateAngle3 = it; invalidate() }
        } else if (angle > 180f - angle1 - 8 && angle < 180f - angle1 + 8 ||
            sweeps(180f - angle1, previousAngle, angle)
        ) {
            if (hexAnimation4 == null)
                hexAnimation4 = startAnimation({ hexAnimation4 = null }) { hexRotateAngle4 = it; invalidate() }
        } else if (angle > 180f + angle1 - 8 && angle < 180f + angle1 + 8 ||
            sweeps(180f + angle1, previousAngle, angle)
        ) {
            if (hexAnimation5 == null)
                hexAnimation5 = startAnimation({ hexAnimation5 = null }) { hexRotateAngle5 = it; invalidate() }
        } else if (angle > 270f - 8 && angle < 270 + 8 ||
            sweeps(270f, previousAngle, angle)
        ) {
            if (hexAnimation6 == null)
                hexAnimation6 = startAnimation({ hexAnimation6 = null }) { hexRotateAngle6 = it; invalidate() }
        }

        // This is stored even when no branch matched, so the next sweep test starts from this
        // event.
        previousAngle = angle
    }

    // True when the shorter way round from one angle to the other passes wholly over the window
    private fun sweeps(target: Float, from: Float, to: Float): Boolean {
        // delta is the signed shorter turn from `from` to `to`, folded into -180 up to just under
        // 180. For from 350 and to 20, (-330 % 360 + 540) % 360 - 180 gives 30, a clockwise turn
        // of 30 degrees.
        val delta = ((to - from) % 360f + 540f) % 360f - 180f
        val offset = ((target - from) % 360f + 540f) % 360f - 180f
        // Clockwise, the whole window must lie after from and before to. From 20, to 60 and target
        // 33.8 give delta 40 and offset 13.8, which is above 8 and below 32, so the result is
        // true. A delta of 0 takes the else branch, where no offset passes both tests.
        return if (delta > 0) offset > 8 && offset < delta - 8 else offset < -8 && offset > delta + 8
    }

    private fun startAnimation(onEnd: () -> Unit, onUpdate: (Float) -> Unit): ValueAnimator {
        // Each spin runs from 0 to 180 degrees. The last value stays in the hexagon's angle, and
        // the next spin of that hexagon starts again from 0.
        return ValueAnimator.ofFloat(0f, 180f).apply {
            duration = ANIMATION_DURATION

            addUpdateListener { animation ->
                onUpdate(animation.animatedValue as Float)
            }
            interpolator = AccelerateDecelerateInterpolator()

            doOnEnd {
                onEnd()
            }

            // start is called inside apply, so the caller receives an animator that is already
            // running.
            start()
        }
    }

    private fun getAngle(eventX: Float, eventY: Float): Float {
        val angle: Double
        // The touch is taken relative to the view's centre, with y flipped so that up is positive.
        val tempXDistFloat = eventX - width / 2f
        val tempYDistFloat = height / 2f - eventY
        //determines quadrant for angle, then calculates angle according to current reference frame
        angle = when {
            // acos of x over the distance gives 0 to pi in the upper half; the lower half negates
            // it.
            tempYDistFloat >= 0 -> Math.acos(
                (tempXDistFloat)/Math.sqrt(
                    Math.pow(tempXDistFloat.toDouble(), 2.toDouble()) + Math.pow(tempYDistFloat.toDouble(), 2.toDouble())
                )
            )
            else -> -Math.acos(
                (tempXDistFloat)/Math.sqrt(
                    Math.pow(tempXDistFloat.toDouble(), 2.toDouble()) + Math.pow(tempYDistFloat.toDouble(), 2.toDouble())
                )
            )
        }
        //converts from radians to degrees, measured clockwise from the top of the view
        val temp = (90 - (180 * angle)/PI).toFloat()
        return when {
            // Top gives 90 - 90 = 0, right gives 90, bottom gives 90 + 90 = 180, and left gives 90
            // - 180 = -90, which becomes 270. Results therefore lie from 0 up to under 360.
            temp < 0 -> temp + 360
            else -> temp
        }
    }

    companion object {
        /**
         * Fractions of width and height that place the hexagon centres. HEX_X_BIAS and HEX_Y_BIAS
         * serve the four corner hexagons, and the BIAS2 pair serves the two middle ones.
         */
        const val HEX_X_BIAS = .334f
        const val HEX_X_BIAS2 = 0.17165455f
        const val HEX_Y_BIAS = .2519716f
        const val HEX_Y_BIAS2 = .5f
        const val ANIMATION_DURATION = 1000L
    }

}
