/*
 * Hosts a scrollable bar chart and shows new data either at once or by growing each column one
 * unit at a time. setData compares the list with the last one it was given, cancels pending ticks
 * and either hands the list straight to the chart or starts one AnimationColumn per item. Each
 * tick goes through addOrUpdateData and setChartData, which merge the column into the chart's list
 * by x, adjust gravity and scroll after layout, and then refresh the fading edges through
 * onScrollChange. All scheduling runs on the main-thread handler.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zenlalin.michelthomasapp.databinding.ViewCharityCommunityChartBinding

class CharityCommunityChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCharityCommunityChartBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Base step in milliseconds, 800 / 20 = 40: column k starts at 40·k ms, and each of its growth
     * ticks comes 80 ms after the one before.
     */
    private var delayShowColumn = 800L / 20
    private val animationHandler = Handler(Looper.getMainLooper())
    private val tempData = ArrayList<CharityCommunityBarChart.Data>()
    private val animations = ArrayList<AnimationColumn>()
    /**
     * Holds the list last passed to setData, even while its columns are still growing, so a repeat
     * call with equal values in mid-animation is ignored rather than restarted.
     */
    private var animatingData: List<CharityCommunityBarChart.Data> = ArrayList()
    var listener: CharityCommunityBarChart.ChartListener?
        get() = binding.chartView.listener
        set(value) { binding.chartView.listener = value }

    init {
        binding.scrollView.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            onScrollChange(scrollX, scrollY)
        }
        // Posted so it runs after the first layout, leaving the chart scrolled to its right end.
        post {
            val dimension = binding.chartView.calculateMeasureDimension()
            binding.scrollView.scrollTo(dimension.width, 0)
        }
    }

    /**
     * Each edge shows only when the chart overflows the scroll view on that axis and the scroll
     * offset is not already at that side.
     */
    private fun onScrollChange(x: Int, y: Int) {
        val scrollView = binding.scrollView
        if (x > 0 && binding.scrollView.width < binding.chartView.width) {
            binding.fadingEdgeLeft.isVisible = true
        } else {
            binding.fadingEdgeLeft.isVisible = false
        }
        if (x != binding.chartView.width - binding.scrollView.width
            && binding.scrollView.width < binding.chartView.width
        ) {
            binding.fadingEdgeRight.isVisible = true
        } else {
            binding.fadingEdgeRight.isVisible = false
        }
        // At the bottom, the scroll-down hint views become INVISIBLE rather than GONE, so they
        // keep their space in the layout.
        if (y != binding.chartView.height - binding.scrollView.height
            && binding.scrollView.height < binding.chartView.height
        ) {
            binding.fadingEdgeBottom.isVisible = true
            binding.viewScrollDown.isVisible = true
            binding.icScrollDown.isVisible = true
        } else {
            binding.fadingEdgeBottom.isVisible = false
            binding.viewScrollDown.isInvisible = true
            binding.icScrollDown.isInvisible = true
        }
        // The top edge needs more than 20 px of vertical scroll, not just any offset.
        if (y > 20 && binding.scrollView.height < binding.chartView.height) {
            binding.fadingEdgeTop.isVisible = true
        } else {
            binding.fadingEdgeTop.isVisible = false
        }
    }

    fun setData(data: List<CharityCommunityBarChart.Data>, isAnimating: Boolean = true) {
        if (!isDataChanged(data)) {
            return
        }
        animatingData = data
        // Pending ticks are removed so that columns from earlier data cannot be merged into the
        // new list.
        animations.forEach {
            animationHandler.removeCallbacks(it.runnable)
        }
        if (!isAnimating || data.isEmpty()) {
            setChartData(data)
            return
        }
        delayShowColumn = 800L / 20
        tempData.clear()
        tempData.addAll(data)
        // Columns of the earlier data go, so only the new data's columns grow back.
        binding.chartView.data = mutableListOf()
        var startDelay = 0L
        // Delays are staggered, so with three items the columns start at 0, 40 and 80 ms.
        data.forEach {
            val c = AnimationColumn(it)
            animations.add(c)
            c.startAnimation(startDelay)
            startDelay += delayShowColumn
        }
    }

    /**
     * The lists count as equal only if they have the same size and each index matches in x, y and
     * externalValue.
     */
    private fun isDataChanged(data: List<CharityCommunityBarChart.Data>): Boolean {
        if (data.size != animatingData.size) {
            return true
        }
        data.forEachIndexed { index, nData ->
            val presentData = animatingData[index]
            if (nData.x != presentData.x || nData.y != presentData.y || nData.externalValue != presentData.externalValue) {
                return true
            }
        }
        return false
    }

    private fun setChartData(data: List<CharityCommunityBarChart.Data>) {
        binding.chartView.data = data.toMutableList()
        // Posted so the sizes read here reflect the layout of the new data; a chart shorter than
        // the viewport sits at its bottom.
        binding.scrollView.post {
            if (binding.chartView.height < binding.scrollView.height) {
                val params = binding.chartView.layoutParams as LayoutParams
                params.gravity = Gravity.BOTTOM
            } else {
                val params = binding.chartView.layoutParams as LayoutParams
                params.gravity = LayoutParams.UNSPECIFIED_GRAVITY
            }
            binding.chartView.requestLayout()
            // A second post waits for the requestLayout above, then scrolls to the right end with
            // the last item's column in view.
            binding.scrollView.post {
                binding.scrollView.fullScroll(FOCUS_RIGHT, true)
                binding.scrollView.scrollTo(
                    binding.chartView.width,
                    binding.chartView.height - binding.chartView.getLastItemHeight()
                )
                binding.scrollView.post {
                    onScrollChange(binding.scrollView.scrollX, binding.scrollView.scrollY)
                }
            }
        }
    }

    inner class AnimationColumn(val data: CharityCommunityBarChart.Data) {
        private var y = 0
        /**
         * With y = 3 and no external value, ticks show heights 1, 2 and 3 and then stop. With
         * externalValue 5, y keeps counting to 5 without redrawing, and one more tick shows the
         * final column with that value.
         */
        val runnable = Runnable {
            val externalValue = data.externalValue
            // Finished growing: show the final column with its external value
            if ((externalValue == null || y >= externalValue) && y >= data.y) {
                addOrUpdateData(
                    CharityCommunityBarChart.Data(
                        data.x,
                        data.y,
                        data.externalValue
                    )
                )
                return@Runnable
            }
            y++
            if (y <= data.y) {
                addOrUpdateData(CharityCommunityBarChart.Data(data.x, y, null))
            }
            if (y < data.y || data.externalValue != null) {
                runNextAnimation()
            }
        }

        fun startAnimation(startDelay: Long) {
            animationHandler.postDelayed(runnable, startDelay)
        }

        private fun runNextAnimation() {
            animationHandler.postDelayed(runnable, delayShowColumn * 2)
        }
    }

    /**
     * Entries are matched by x. A new x goes before the first larger x, or at the end, which keeps
     * the list sorted when it already was.
     */
    private fun addOrUpdateData(data: CharityCommunityBarChart.Data) {
        val currentData = binding.chartView.data.toMutableList()
        val updatedData = currentData.find { it.x == data.x }
        if (updatedData != null) {
            updatedData.y = data.y
            updatedData.externalValue = data.externalValue
        } else {
            // add at right location
            var indexInsert = currentData.indexOfFirst { it.x > data.x }
            if (indexInsert < 0) {
                indexInsert = currentData.size
            }
            currentData.add(indexInsert, data)
        }
        setChartData(currentData)
    }
}
