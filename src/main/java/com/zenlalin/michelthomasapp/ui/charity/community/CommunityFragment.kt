/*
 * Shows a community charity screen that fills its stat blocks and a bar chart from three LiveData
 * streams of a CharityViewModel shared with the activity. The setData method keeps a filtered,
 * sorted copy of the chart items in charityData. Chart taps then map their 1-based index back into
 * that list to open a dialog about the tapped item. A layout listener stretches the donation block
 * when the content is shorter than the scroll view.
 */
package com.zenlalin.michelthomasapp.ui.charity.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCharityCommunityBinding
import com.zenlalin.michelthomasapp.models.Charity
import com.zenlalin.michelthomasapp.models.CharityData
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.charity.CharityViewModel
import com.zenlalin.michelthomasapp.utils.secondsToTime
import com.zenlalin.michelthomasapp.utils.toRoundedString
import com.zenlalin.michelthomasapp.views.CharityCommunityBarChart
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunityFragment : BaseFragment<FragmentCharityCommunityBinding>() {
    private val viewModel by sharedViewModel<CharityViewModel>()
    private val charityList = mutableListOf<Charity>()
    /**
     * Holds the items exactly in chart order, so chart index i refers to element i - 1.
     */
    private val charityData = mutableListOf<CharityData>()
    private var chartData: List<CharityCommunityBarChart.Data>? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCharityCommunityBinding =
        FragmentCharityCommunityBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.charityList.observe(viewLifecycleOwner) {
            charityList.clear()
            charityList.addAll(it.items)
        }

        viewModel.summary.observe(viewLifecycleOwner) {
            // The total is in minutes and is scaled to seconds before formatting, so 5 minutes
            // becomes 300.
            binding.timeLearningBlock.charityValue = (it.totalListenedMinutes * 60).secondsToTime()
            binding.amountBlock.charityValue = "\u00A3${it.totalDonated.toRoundedString()}"
        }

        viewModel.charityData.observe(viewLifecycleOwner, ::setData)

        // Stretch the donation block to fill leftover space when the content is shorter than the scroll view
        binding.scrollView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val diff = bottom - top
            if (diff > binding.scrollContent.height) {
                // Adds the empty space below the content to the block's current height: a scroll
                // view 1000 tall with content 800 and block 200 gives 400.
                val height = diff - binding.scrollContent.height + binding.layoutDonation.height
                // Heights of 100 or less are ignored and leave the block's size unchanged.
                if (height > 100) {
                    binding.layoutDonation.layoutParams.height = height
                    binding.layoutDonation.requestLayout()
                }
            }
        }
        binding.chart.listener = (object : CharityCommunityBarChart.ChartListener {
            override fun onSingleTap(index: Int, value: Int, isExternalClicked: Boolean) {
                if (isExternalClicked) {
                    // Chart indices start at 1, so one is subtracted, and an index outside the
                    // list shows no dialog.
                    val item = charityData.getOrNull(index - 1)
                    item?.let {
                        MTDialog.show(
                            requireActivity(),
                            item.charityDataPoint?.title.orEmpty(),
                            HtmlCompat.fromHtml(
                                "<b>\u00A3${item.charityDataPoint?.valueDonated?.toString() ?: ""}</b> - ${item.charityDataPoint?.dateOnList}",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            ),
                            getString(R.string.ok),
                            null
                        )
                    }
                }
            }
        })
    }

    private fun setData(data: List<CharityData>) {
        charityData.clear()
        // Keeps only items with a positive cube count and orders them by columnBlockNumber, so
        // chart columns follow that order.
        charityData.addAll(data.filter { it.cubes > 0 }.sortedBy { it.columnBlockNumber })
        val chartData = mutableListOf<CharityCommunityBarChart.Data>()
        // Each item gets a 1-based index and its cube count, plus a marker value two above the
        // count only when it has a data point.
        charityData.forEachIndexed { index, item ->
            chartData.add(CharityCommunityBarChart.Data(index + 1, item.cubes, if (item.charityDataPoint != null) item.cubes + 2 else null))
        }
        this.chartData = chartData
        binding.chart.setData(chartData)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CommunityFragment()
    }
}
