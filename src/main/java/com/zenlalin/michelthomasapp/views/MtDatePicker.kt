/*
 * Shows year, month and day wheels backed by one Calendar that holds the selected date. Each
 * wheel's listener writes its value into that calendar, clamping the day to the length of the
 * resulting month. refresh rebuilds the day list from the calendar's month and reselects the
 * current day. The year wheel covers the current year and the hundred before it, and the month
 * names come from the default locale. getTime and setTime read and replace the calendar's date.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.itheima.wheelpicker.WheelPicker
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.MtDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.FEBRUARY
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale

class MtDatePicker(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding = MtDatePickerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Holds the selected date and starts at the current moment; the wheels are positioned from it
     * in init.
     */
    private val calendar = Calendar.getInstance()
    private val years = mutableListOf<Int>()
    private val months = mutableListOf<String>()
    private val daysOfMonth = mutableListOf<Int>()

    init {
        val typeFace = ResourcesCompat.getFont(context, R.font.lato_regular)
        if (typeFace != null) {
            binding.year.typeface = typeFace
            binding.month.typeface = typeFace
            binding.date.typeface = typeFace
        }

        binding.year.onWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
            override fun onWheelSelected(position: Int) {
                val day = calendar[DAY_OF_MONTH]
                // The day is set to 1 before changing the year so the lenient Calendar can't roll
                // into the next month; for 29 February changed to a non-leap year the day then
                // clamps to min(29, 28) = 28.
                calendar[DAY_OF_MONTH] = 1
                calendar[YEAR] = years[position]
                calendar[DAY_OF_MONTH] = minOf(day, calendar.getActualMaximum(DAY_OF_MONTH))
                // Only February's length depends on the year, so other months keep their day list.
                if(calendar[MONTH] == FEBRUARY) {
                    refresh()
                }
            }

            override fun onWheelScrollStateChanged(state: Int) = Unit

            override fun onWheelScrolled(offset: Int) = Unit
        }

        binding.month.onWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
            override fun onWheelSelected(position: Int) {
                val day = calendar[DAY_OF_MONTH]
                calendar[DAY_OF_MONTH] = 1
                // Wheel positions map directly to Calendar month indexes, because the month list
                // is built 0..11 in order; for example 31 January moved to February in a non-leap
                // year becomes day min(31, 28) = 28.
                calendar[MONTH] = position
                calendar[DAY_OF_MONTH] = minOf(day, calendar.getActualMaximum(DAY_OF_MONTH))
                refresh()
            }

            override fun onWheelScrollStateChanged(state: Int) = Unit

            override fun onWheelScrolled(offset: Int) = Unit
        }

        binding.date.onWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
            override fun onWheelSelected(position: Int) {
                // Positions index daysOfMonth, which refresh keeps in step with the day wheel's
                // data.
                calendar[DAY_OF_MONTH] = daysOfMonth[position]
            }

            override fun onWheelScrollStateChanged(state: Int) = Unit
            override fun onWheelScrolled(offset: Int) = Unit
        }

        // Current year Y gives Y-100..Y inclusive, 101 entries, oldest first.
        years += (getInstance()[YEAR] - 100..getInstance()[YEAR]).toList()

        binding.year.data = years
        // The last entry is the current year, matching the calendar's initial value.
        binding.year.selectedItemPosition = years.size - 1

        val monthFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
        months += (0..11).map {
            val monthCalendar = getInstance()
            // Each month is formatted from day 1 so that a current day such as 31 can't push a
            // shorter month into the next one and repeat a name.
            monthCalendar[DAY_OF_MONTH] = 1
            monthCalendar[MONTH] = it
            monthFormatter.format(monthCalendar.time)
        }
        binding.month.data = months

        binding.month.selectedItemPosition = calendar[MONTH]

        refresh()
    }

    fun getTime(): Date {
        return calendar.time
    }

    fun setTime(time: Date) {
        calendar.time = time
        // If the year is outside the list, the year wheel keeps its old position while the
        // calendar holds the given year.
        val yearPosition = years.indexOfFirst { it == calendar[YEAR] }.takeIf { it >= 0 }
        if (yearPosition != null) {
            binding.year.selectedItemPosition = yearPosition
        }

        binding.month.selectedItemPosition = calendar[MONTH]
        refresh()
    }

    /**
     * Walks a copy of the selected date from day 1 one day at a time until the month changes, so
     * April yields 1..30; the list is 1..n, so the selected index is the current day minus 1.
     */
    private fun refresh() {
        daysOfMonth.clear()
        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = calendar.time
        tempCalendar[DAY_OF_MONTH] = 1
        while (tempCalendar[MONTH] == calendar[MONTH]) {
            daysOfMonth += tempCalendar[DAY_OF_MONTH]
            tempCalendar.add(DAY_OF_MONTH, 1)
        }
        binding.date.data = daysOfMonth
        binding.date.selectedItemPosition =
            daysOfMonth.indexOfFirst { it == calendar[DAY_OF_MONTH] }
    }
}
