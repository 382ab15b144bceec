/*
 * Shows a user's charity contribution: a chart from the charity view model's per-user data, plus a
 * donation amount and total learning time derived from the main view model's courses and the
 * session's purchased course ids. Both view models come from Koin's sharedViewModel, so they are
 * scoped to the host activity and shared with sibling fragments. Tapping the chart opens a dialog
 * explaining the earnings.
 */
package com.zenlalin.michelthomasapp.ui.charity.individual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCharityIndividualBinding
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.charity.CharityViewModel
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.secondsToTime
import com.zenlalin.michelthomasapp.utils.toRoundedString
import com.zenlalin.michelthomasapp.views.CharityIndividualCourseChart
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IndividualFragment : BaseFragment<FragmentCharityIndividualBinding>() {
    private val viewModel: CharityViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance() =
            IndividualFragment()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCharityIndividualBinding {
        return FragmentCharityIndividualBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userCharityData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Skip redrawing the chart when the new data matches what is already shown
            if (binding.chartView.data.size == data.size) {
                var isSame = true
                for (model in binding.chartView.data) {
                    val modelIndex = binding.chartView.data.indexOf(model)
                    // Only value and value2 are compared, so a change in any other field of a
                    // chart item does not trigger a redraw.
                    if (!(data[modelIndex].value == model.value && data[modelIndex].value2 == model.value2)) {
                        isSame = false
                        break
                    }
                }

                if (isSame) return@observe
            }
            binding.chartView.setData(data)
        }
        mainViewModel.userCourses.observe(viewLifecycleOwner) { courses ->
            val courseDonationClocks =
                session.purchasedCourseIds.distinct().size * 0.2
            // Completion is the rounded percentage of timestamp over courseLengthDuration, for
            // example 450 of 600 gives 75. A null course or zero duration counts as 0. distinctBy
            // keeps only the first entry for each courseId.
            val completionDonationClocks = courses.distinctBy { it.courseId }
                .fold(0.0) { acc, course ->
                    val completion =
                        if ((course.course?.courseLengthDuration ?: 0.0) != 0.0)
                            ((course.timestamp * 100) / course.course!!.courseLengthDuration).roundToInt()
                        else 0

                    // The bands are checked from the top down, so only the highest band reached is
                    // added, and 75 adds 0.6.
                    acc + when {
                        completion >= 100 -> 0.8
                        completion >= 75 -> 0.6
                        completion >= 50 -> 0.4
                        completion >= 25 -> 0.2
                        else -> 0.0
                    }
                }

            // The two parts are summed before formatting, so 0.6 plus 0.6 displays as the pound
            // sign followed by 1.2 as formatted by toRoundedString.
            binding.amountBlock.charityValue = "£${(courseDonationClocks + completionDonationClocks).toRoundedString()}"
            // Time is summed over every course entry, not the deduplicated list used for the
            // amount.
            binding.timeLearningBlock.charityValue = courses.sumOf { it.timestamp }.secondsToTime(false)
        }
        binding.chartView.listener = object : CharityIndividualCourseChart.ChartListener {
            // The tapped index and value are ignored, so every tap shows the same dialog.
            override fun onSingleTap(index: Int, value: Int) {
                MTDialog.show(
                    requireActivity(),
                    getString(R.string.charity_block_earned),
                    getString(R.string.msg_charity_earned),
                    getString(R.string.ok),
                    null
                )
            }
        }
    }
}
