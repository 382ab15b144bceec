/*
 * Shows a row of up to ten checkbox boxes, one per study session, with a length label, and passes
 * taps on the whole block to a Listener. setSessionLength decides how many boxes are visible, or
 * swaps the row for a set-your-goal label at zero. setSessionLengthCompleted then ticks the
 * finished sessions. A layout listener sizes the boxes into squares whenever the width changes, so
 * callers never size them.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.StudySessionBlockViewBinding
import com.zenlalin.michelthomasapp.utils.Utils
import com.zenlalin.michelthomasapp.utils.dpToPx

class StudySessionBlock(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    /**
     * Last block width the boxes were sized for; it starts at 0 so the first layout sizes them.
     */
    private var oldWidth = 0

    private val binding: StudySessionBlockViewBinding =
        StudySessionBlockViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the host; taps are dropped while it is null.
     */
    var listener: Listener? = null

    init {
        binding.root.setOnClickListener {
            listener?.onStudySessionBlock()
        }

        binding.studySessionView.addOnLayoutChangeListener { view, i1, i2, i3, i4, i5, i6, i7, i8 ->
            if(oldWidth != width) {
                oldWidth = width
                val width = binding.studySessionView.width
                val margin = Utils.dipToPx(context, 10F).toInt()
                // Tablets use a fixed box size; phones spread ten boxes across the available width
                val dimen = if (resources.getBoolean(R.bool.isTablet)) {
                    val metrics = resources.displayMetrics
                    (20f.dpToPx(metrics)).toInt()
                }else{
                    ((width - (margin * 9)) / 10)
                }
                for (view in studySession) {
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    params.width = dimen
                    params.height = dimen
                    // The first box gets no start margin, so the nine margins fall between boxes.
                    if (studySession.indexOf(view) != 0) {
                        params.marginStart = margin
                    }
                    view.requestLayout()
                }

            }
        }
    }

    /**
     * Builds a new list in box order on every access; index i is the (i+1)th session.
     */
    private val studySession: ArrayList<CheckBox>
        get() {
            return arrayListOf(
                binding.one,
                binding.two,
                binding.three,
                binding.four,
                binding.five,
                binding.six,
                binding.seven,
                binding.eight,
                binding.nine,
                binding.ten
            )
        }

    fun setSessionLength(numberOfStudySessions: Int) {
        // Zero means no goal is set, so the row is hidden and the prompt label is shown instead.
        if (numberOfStudySessions == 0) {
            binding.studySessionView.visibility = View.GONE
            binding.setYourGoalLbl.visibility = View.VISIBLE
        } else {
            binding.studySessionView.visibility = View.VISIBLE
            binding.setYourGoalLbl.visibility = View.GONE

            // Only the first numberOfStudySessions boxes, at most ten, are unchecked and shown.
            // Boxes past that are hidden.
            for (i in 0 until studySession.size) {
                if (i < numberOfStudySessions) {
                    studySession[i].isChecked = false
                    studySession[i].visibility = View.VISIBLE
                } else {
                    studySession[i].visibility = View.GONE
                }
            }
        }

    }

    fun setSessionLengthCompleted(numberOfStudySessions: Int) {
        // Ticks the first n boxes and unticks the rest. For n = 3, boxes 0 to 2 are checked and 3
        // to 9 unchecked, and any n above ten checks all of them.
        val smallestNumber = numberOfStudySessions.coerceAtMost(studySession.size)
        for (i in 0 until smallestNumber) {
            if (i < studySession.size)
                studySession[i].isChecked = true
        }

        if (numberOfStudySessions < studySession.size) {
            for (i in numberOfStudySessions until studySession.size) {
                if (i < studySession.size)
                    studySession[i].isChecked = false
            }
        }
    }

    fun setStudySessionLengthLbl(studySessionLength: String) {
        binding.studySessionLength.text = studySessionLength
    }

    interface Listener {
        fun onStudySessionBlock()
    }
}
