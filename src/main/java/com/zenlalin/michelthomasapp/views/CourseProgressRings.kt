/*
 * Drives five circular progress rings plus a lotus image that spins when the view is attached.
 * Each ring has its own setter with the same rules. The default -1f dims the ring and empties it.
 * A positive value with animation on runs an ObjectAnimator from 0 only when its integer part
 * differs from the stored value. Any other value is set directly. Each ring's animator and last
 * value live in numbered fields that only its own setter touches.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.CourseProgressCircleViewBinding

class CourseProgressRings(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * One animator per ring, kept so that the next call can cancel it before starting another.
     */
    private var animation1: ObjectAnimator? = null
    private var animation2: ObjectAnimator? = null
    private var animation3: ObjectAnimator? = null
    private var animation4: ObjectAnimator? = null
    private var animation5: ObjectAnimator? = null
    /**
     * Last value given to each ring; only its integer part is compared, and it holds -1 after the
     * dimmed state.
     */
    private var progress1Value = 0f
    private var progress2Value = 0f
    private var progress3Value = 0f
    private var progress4Value = 0f
    private var progress5Value = 0f
    var binding = CourseProgressCircleViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All five rings start at 0 through the non-animated branch, so they begin fully opaque,
     * visible and empty. The styled attributes are recycled in finally even if a setter throws.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MtCourseProgressRings, 0, 0)
            .apply {
                try {
                    setFifthCourseProgress(progress = 0f)
                    setFourthCourseProgress(progress = 0f)
                    setThirdCourseProgress(progress = 0f)
                    setSecondCourseProgress(progress = 0f)
                    setFirstCourseProgress(progress = 0f)
                } finally {
                    recycle()
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs again on every attach, but later runs turn nothing, because the view's rotation
        // already equals 720.
        binding.lotusImageView.animate().rotation(720.0f).setDuration(ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator()).start()
    }

    /**
     * The default -1f is the dimmed state, so calling with no arguments clears the ring.
     */
    fun setFirstCourseProgress(progress: Float = -1f, isAnimation: Boolean = true) {
        // The bar shows 0 at 20% alpha, and the stored value becomes -1, so any later positive
        // value has a different integer part and animates.
        if (progress == -1f) {
            animation1?.cancel()
            progress1Value = progress
            binding.progressbarFirst.progress = 0f
            binding.progressbarFirst.alpha = 0.2f
        } else {
            binding.progressbarFirst.alpha = 1f
            binding.progressbarFirst.visibility = VISIBLE
            // This ring is set to its target before any animation, so the bar shows the new value
            // even when the check below skips animating.
            binding.progressbarFirst.progress = progress

            if (progress > 0 && isAnimation) {
                // 40.3 followed by 40.7 truncates to 40 both times, so no new animation starts and
                // the stored value stays 40.3.
                if (progress.toInt() != progress1Value.toInt()) {
                    progress1Value = progress
                    // Cancel any existing animation
                    animation1?.cancel()

                    // ObjectAnimator drives the bar through its progress setter. With max 100,
                    // progress 40 gives 3000 · 40 / 100 = 1200 ms, while progress 10 gives 300 ms,
                    // which is raised to 500 ms.
                    animation1 =
                        ObjectAnimator.ofFloat(binding.progressbarFirst, "progress", 0f, progress)
                            .apply {
                                // Calculate the proportional duration based on the progress value
                                val durationRatio =
                                    (ANIMATION_DURATION * progress / binding.progressbarSecond.max).toLong()
                                // Use the durationRatio if it's longer than 500 ms
                                duration = if (durationRatio > 500) durationRatio else 500L
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
            } else {
                // A zero, negative or non-animated value cancels any running animator and sets the
                // bar at once.
                animation1?.cancel()
                progress1Value = progress
                binding.progressbarFirst.progress = progress
            }
        }
    }

    /**
     * Same rules as the first ring, except that the bar is not set to the target first. When an
     * animated positive value has the same integer part as the stored one, such as 40.3 then 40.7,
     * neither the bar nor the stored value changes.
     */
    fun setSecondCourseProgress(progress: Float = -1f, isAnimation: Boolean = true) {
        if (progress == -1f) {
            animation2?.cancel()
            progress2Value = progress
            binding.progressbarSecond.progress = 0f
            binding.progressbarSecond.alpha = 0.2f
        } else {
            binding.progressbarSecond.alpha = 1f
            binding.progressbarSecond.visibility = VISIBLE

            if (progress > 0 && isAnimation) {
                // After init, a value between 0 and 1, such as 0.5, truncates to 0 like the stored
                // 0, so this ring keeps showing its old value.
                if (progress.toInt() != progress2Value.toInt()) {
                    progress2Value = progress
                    // Cancel any existing animation
                    animation2?.cancel()

                    animation2 =
                        ObjectAnimator.ofFloat(binding.progressbarSecond, "progress", 0f, progress)
                            .apply {
                                val durationRatio =
                                    (ANIMATION_DURATION * progress / binding.progressbarSecond.max).toLong() // 0 to ANIMATION_DURATION depending on the progress%
                                // Use the durationRatio if it's longer than 500 ms
                                duration = if (durationRatio > 500) durationRatio else 500L
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
            } else {
                animation2?.cancel()
                progress2Value = progress
                binding.progressbarSecond.progress = progress
            }
        }
    }

    /**
     * Same flow as the second ring, applied to the third bar with animation3 and progress3Value.
     */
    fun setThirdCourseProgress(progress: Float = -1f, isAnimation: Boolean = true) {
        if (progress == -1f) {
            animation3?.cancel()
            progress3Value = progress
            binding.progressbarThree.progress = 0f
            binding.progressbarThree.alpha = 0.2f
        } else {
            binding.progressbarThree.alpha = 1f
            binding.progressbarThree.visibility = VISIBLE

            if (progress > 0 && isAnimation) {
                if (progress.toInt() != progress3Value.toInt()) {
                    progress3Value = progress
                    animation3?.cancel()
                    animation3 =
                        ObjectAnimator.ofFloat(binding.progressbarThree, "progress", 0f, progress)
                            .apply {
                                val durationRatio =
                                    (ANIMATION_DURATION * progress / binding.progressbarThree.max).toLong()
                                // For example, progress 50 of a max of 100 gives 1500 ms, and
                                // anything under 500 ms is raised to 500.
                                duration = if (durationRatio > 500L) durationRatio else 500L
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
            } else {
                animation3?.cancel()
                progress3Value = progress
                binding.progressbarThree.progress = progress
            }
        }
    }

    /**
     * Same flow as the second ring, applied to the fourth bar with animation4 and progress4Value.
     */
    fun setFourthCourseProgress(progress: Float = -1f, isAnimation: Boolean = true) {
        if (progress == -1f) {
            animation4?.cancel()
            progress4Value = progress
            binding.progressbarFour.progress = 0f
            binding.progressbarFour.alpha = 0.2f
        } else {
            binding.progressbarFour.alpha = 1f
            binding.progressbarFour.visibility = VISIBLE

            if (progress > 0 && isAnimation) {
                if (progress.toInt() != progress4Value.toInt()) {
                    progress4Value = progress
                    // Cancel any existing animation
                    animation4?.cancel()

                    animation4 =
                        ObjectAnimator.ofFloat(binding.progressbarFour, "progress", 0f, progress)
                            .apply {
                                // Calculate the proportional duration based on the progress value
                                val durationRatio =
                                    (ANIMATION_DURATION * progress / binding.progressbarFour.max).toLong()
                                // Use the durationRatio if it's longer than 500 ms
                                duration = if (durationRatio > 500) durationRatio else 500L
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
            } else {
                animation4?.cancel()
                progress4Value = progress
                binding.progressbarFour.progress = progress
            }
        }
    }

    /**
     * Same flow as the second ring, applied to the fifth bar with animation5 and progress5Value.
     */
    fun setFifthCourseProgress(progress: Float = -1f, isAnimation: Boolean = true) {
        if (progress == -1f) {
            animation5?.cancel()
            progress5Value = progress
            binding.progressbarFifth.progress = 0f
            binding.progressbarFifth.alpha = 0.2f
        } else {
            binding.progressbarFifth.alpha = 1f
            binding.progressbarFifth.visibility = VISIBLE

            if (progress > 0 && isAnimation) {
                if (progress.toInt() != progress5Value.toInt()) {
                    progress5Value = progress
                    // Cancel any existing animation
                    animation5?.cancel()

                    animation5 =
                        ObjectAnimator.ofFloat(binding.progressbarFifth, "progress", 0f, progress)
                            .apply {
                                val durationRatio =
                                    (ANIMATION_DURATION * progress / binding.progressbarFifth.max).toLong()
                                // An if/else written as statements that sets the same 500 ms
                                // minimum as the other rings.
                                if (durationRatio > 500) duration = durationRatio else duration =
                                    500L
                                interpolator = AccelerateDecelerateInterpolator()
                                start()
                            }
                }
            } else {
                animation5?.cancel()
                progress5Value = progress
                binding.progressbarFifth.progress = progress
            }
        }
    }

    companion object {
        /**
         * In milliseconds: the lotus spin time, and the animation time for a ring at its full max.
         */
        const val ANIMATION_DURATION = 3000L
    }
}
