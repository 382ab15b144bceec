/*
 * Hosts the dashboard screen: it inflates its layout, passes taps on four buttons to an optional
 * Listener, and lets a check box fold and unfold the course list with a height animation. The
 * check box's selected state records whether the list is folded. The expand and collapse
 * animations set the box's rotation on their last frame. Callers supply data through
 * setCourseList, which installs a new ExpandableCourseAdapter and sends up to five course
 * percentages to the progress widget. Further setters handle the language label, the greeting and
 * whether the review audio button is shown.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.DashboardViewBinding
import com.zenlalin.michelthomasapp.databinding.ExpandleCourseListBinding
import com.zenlalin.michelthomasapp.models.ExpandableCourse

class DashboardView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onGlobeClicked()
        fun onReviewRoomClicked()
        fun onSettingClicked()
        fun onFactorIdClicked()
    }

    /**
     * Each button handler reads this at tap time, so it can be set or replaced after construction;
     * while it is null, taps do nothing.
     */
    var listener: Listener? = null

    private val binding = DashboardViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.globeButton.setOnClickListener { listener?.onGlobeClicked() }
        binding.reviewAudioButton.setOnClickListener { listener?.onReviewRoomClicked() }
        binding.settingButton.setOnClickListener { listener?.onSettingClicked() }
        binding.inforButton.setOnClickListener { listener?.onFactorIdClicked() }

        // Selected means the list is folded: a tap on a selected box clears it and expands, and a
        // tap on an unselected box selects it and collapses.
        binding.courseCheckBox.isSelected = true
        binding.courseCheckBox.setOnClickListener {
            if (binding.courseCheckBox.isSelected) {
                binding.courseCheckBox.isSelected = false
                expand(binding.courseList)
            } else {
                binding.courseCheckBox.isSelected = true
                collapse(binding.courseList)
            }
        }

        // An empty adapter stays in place until setCourseList supplies data.
        binding.courseList.adapter = ExpandableCourseAdapter(listOf())
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to learn the full
     * content height, then grows it from 1px to that height. On the last frame the height returns
     * to WRAP_CONTENT so later content changes still resize it, and the check box turns to 180
     * degrees. Duration example: 1200px at density 2 is 600dp, so 600ms; 900px at density 3 is
     * 300dp, which is not above 300, so it is 300ms.
     */
    private fun expand(v: View) {
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                if (interpolatedTime == 1f) {
                    binding.courseCheckBox.rotation = 180f
                    v.layoutParams.height = LayoutParams.WRAP_CONTENT
                } else {
                    v.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms, at least 300ms
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong().takeIf { it > 300 } ?: 300L
        v.startAnimation(animation)
    }


    /**
     * Shrinks from the height of the last measure pass toward zero and marks the view GONE on the
     * last frame, turning the check box back to 0 degrees; the duration follows the same dp rule
     * as expand.
     */
    private fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                if (interpolatedTime == 1f) {
                    binding.courseCheckBox.rotation = 0f
                    v.visibility = View.GONE
                } else {
                    // The height is not restored after the animation; a later expand overwrites it
                    // with 1 before showing the view again.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Collapse speed of 1dp/ms, at least 300ms
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong().takeIf { it > 300 } ?: 300L
        v.startAnimation(animation)
    }


    /**
     * Binds a fixed list; setCourseList replaces the whole adapter rather than updating this one.
     */
    class ExpandableCourseAdapter(private val courses: List<ExpandableCourse>) :
        RecyclerView.Adapter<ExpandableCourseAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ExpandleCourseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull leaves the row unbound when the position falls outside the list.
            courses.getOrNull(position)?.let {
                holder.config(it)
            }
        }

        override fun getItemCount(): Int {
            return courses.size
        }

        class ViewHolder(val binding: ExpandleCourseListBinding) : RecyclerView.ViewHolder(binding.root) {
            fun config(expandableCourse: ExpandableCourse) {
                // circleImage is passed as a drawable resource id; if the lookup throws, the stack
                // trace is printed and the title and percentage already set on this row stay.
                try {
                    binding.title.text = expandableCourse.title
                    binding.percentTextView.text = "${expandableCourse.percentage}%"
                    binding.circleImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            expandableCourse.circleImage
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setCourseList(courses: List<ExpandableCourse>) {
        binding.courseList.adapter = ExpandableCourseAdapter(courses)
        // Progress slots take courses in reverse list order: index 4 fills the first slot and
        // index 0 the fifth. Any index the list lacks passes -1f, so a three-course list sends -1f
        // to the first and second slots.
        binding.courseProgress.setFirstCourseProgress(courses.getOrNull(4)?.percentage?.toFloat() ?: -1f)
        binding.courseProgress.setSecondCourseProgress(courses.getOrNull(3)?.percentage?.toFloat() ?: -1f)
        binding.courseProgress.setThirdCourseProgress(courses.getOrNull(2)?.percentage?.toFloat() ?: -1f)
        binding.courseProgress.setFourthCourseProgress(courses.getOrNull(1)?.percentage?.toFloat() ?: -1f)
        binding.courseProgress.setFifthCourseProgress(courses.getOrNull(0)?.percentage?.toFloat() ?: -1f)
    }

    fun setSelectedLanguage(selectedLanguage: String) {
        binding.selectedLanguage.text = selectedLanguage
    }

    fun setProfileGreeting(greeting: String) {
        binding.profileGreeting.text = greeting
    }

    fun showReviewAudio(isShow: Boolean) {
        // GONE also removes the button's space from the layout.
        binding.reviewAudioButton.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
