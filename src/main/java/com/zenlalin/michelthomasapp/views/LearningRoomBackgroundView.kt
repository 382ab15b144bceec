/*
 * Hosts an inflated background layout whose curve children react to touch: pressing or dragging
 * within 30dp of a child tilts and enlarges it, holds briefly, then eases it back. Touch handling
 * and the two animation stages share animatingViews, which keeps a child from being retriggered
 * until its full cycle ends. Colour changes are forwarded to the same children.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.zenlalin.michelthomasapp.databinding.ViewLearningRoomBackgroundBinding
import com.zenlalin.michelthomasapp.utils.dpToPx

class LearningRoomBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    // View binding
    private val binding =
        ViewLearningRoomBackgroundBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A view joins when its forward animation starts and leaves only when the return animation
     * ends.
     */
    private val animatingViews = mutableListOf<View>()

    /**
     * At value 135 this gives rotation X 30 and scale 1.2; at 67.5 it gives 15 and 1.1.
     */
    private fun setAnimationValue(view: LearningRoomCurveView, value: Float) {
        view.setRotationYAngle(value)
        view.setRotationXAngle(30 * (value / 135f))
        val scale = 1 + (0.2f * (value) / 135f)
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * Each child's hit area is its bounds grown by this amount on every side.
     */
    private val touchPadding = 30f.dpToPx(resources.displayMetrics)

    private val rectF = RectF()

    /**
     * Returning true while enabled consumes the initial DOWN, which lets this view keep receiving
     * MOVE events, so dragging across children triggers each in turn.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        if (event?.action == MotionEvent.ACTION_MOVE || event?.action == MotionEvent.ACTION_DOWN) {
            // For each view listen if it is being pressed
            for (i in 0 until binding.backgroundView.childCount) {
                val child = binding.backgroundView.getChildAt(i)
                rectF.set(
                    child.left - touchPadding,
                    child.top - touchPadding,
                    child.right + touchPadding,
                    child.bottom + touchPadding
                )
                // If view is not already animating start the animation
                if (rectF.contains(
                        event.x,
                        event.y
                    ) && !animatingViews.contains(child)
                ) {
                    if (child is LearningRoomCurveView) {
                        startAnimation(child)
                    }
                }
            }
        }
        return true
    }

    /**
     * Runs 0 to 135 over 500 ms, then waits 300 ms at full tilt before animationEnd runs the
     * reverse.
     */
    private fun startAnimation(view: LearningRoomCurveView) {
        animatingViews.add(view)
        val startAnimation = ValueAnimator.ofFloat(0f, 135f)
        startAnimation.duration = 500L
        startAnimation.interpolator = AccelerateInterpolator()
        startAnimation.addUpdateListener {
            setAnimationValue(view, it.animatedValue as Float)
        }
        startAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(p0: Animator) {
                postDelayed({ animationEnd(view) }, 300L)
            }
        })
        startAnimation.start()
    }

    private fun animationEnd(view: LearningRoomCurveView) {
        val endAnimation = ValueAnimator.ofFloat(135f, 0f)
        endAnimation.duration = 500L
        endAnimation.interpolator = AccelerateInterpolator()
        endAnimation.addUpdateListener {
            setAnimationValue(view, it.animatedValue as Float)
        }
        endAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(p0: Animator) {
                // The view can be triggered again only from here, about 1.3 s after it started
                // (500 + 300 + 500 ms).
                animatingViews.remove(view)
            }
        })
        endAnimation.start()
    }

    /**
     * Only LearningRoomCurveView children receive the colour; other children are skipped.
     */
    fun setColor(@ColorInt color: Int) {
        for (i in 0 until binding.backgroundView.childCount) {
            val child = binding.backgroundView.getChildAt(i)
            if (child is LearningRoomCurveView) {
                child.setColor(color)
            }
        }
    }
}
