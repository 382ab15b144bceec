/*
 * Provides an alarm editor view made of hour and minute text fields, AM/PM buttons and a list of
 * repeat days. The click handling keeps "Never" and the weekdays exclusive of each other. The
 * constructor fills the day list and pre-fills the fields from the current clock, while
 * init(Reminders) loads a saved reminder instead. The nested AlarmListAdapter keeps each day's
 * isSelected flag on the model objects and reports each click through its callback, which replaces
 * selectedAlarmDays. Callers must run convertValues before getHours and getMinutes, because those
 * return the values last parsed or loaded, not the live text.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.AlarmPickerListBinding
import com.zenlalin.michelthomasapp.databinding.AlarmPickerViewBinding
import com.zenlalin.michelthomasapp.models.AlarmDays
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.utils.am
import com.zenlalin.michelthomasapp.utils.inputFilterNumberRange
import com.zenlalin.michelthomasapp.utils.pm
import java.util.Calendar

class AlarmPickerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(
        context, attrs
    ) {

    private val binding = AlarmPickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var hours: Int = 0
    private var minutes: Int = 0
    private var isPmSelected: Boolean = false

    val adapter: AlarmListAdapter

    init {

        // After each checkbox click, the callback replaces the list with the currently selected
        // days, so selectedAlarmDays mirrors the adapter rather than accumulating.
        adapter = AlarmListAdapter { items -> selectedAlarmDays.clear(); selectedAlarmDays.addAll(items) }

        context.theme.obtainStyledAttributes(attrs, R.styleable.MtAlarmPickerView, 0, 0)
            .apply {
                try {
                    binding.am.setOnClickListener {
                        isPmSelected = false
                        updateUI()
                    }

                    binding.pm.setOnClickListener {
                        isPmSelected = true
                        updateUI()
                    }


                    // The order is fixed: index 0 is Never and indexes 1 to 7 are Monday to
                    // Sunday, which init(Reminders) relies on. calenderDay follows the
                    // java.util.Calendar day constants (Sunday 1, Monday 2), with -1 marking
                    // Never.
                    adapter.alarms = listOf(
                        AlarmDays(context.getString(R.string.never), calenderDay = -1),
                        AlarmDays(context.getString(R.string.every_monday), calenderDay = 2),
                        AlarmDays(context.getString(R.string.every_tuesday), calenderDay = 3),
                        AlarmDays(context.getString(R.string.every_wednesday), calenderDay = 4),
                        AlarmDays(context.getString(R.string.every_thursday), calenderDay = 5),
                        AlarmDays(context.getString(R.string.every_friday), calenderDay = 6),
                        AlarmDays(context.getString(R.string.every_saturday), calenderDay = 7),
                        AlarmDays(context.getString(R.string.every_sunday), calenderDay = 1),
                    )

                    binding.weekView.adapter = adapter

                    binding.hours.inputFilterNumberRange(0..12)
                    binding.minutes.inputFilterNumberRange(0..59)
                } finally {
                    recycle()
                }
            }


        // Pre-fill the fields with the current time.
        val calendar: Calendar = Calendar.getInstance()

        // Folds the 24-hour clock into the field's range: 15 becomes 3 with PM, 12 stays 12 with
        // PM, and 0 stays 0 with AM, because only hours above 12 are reduced.
        hours = calendar.get(Calendar.HOUR_OF_DAY).let { if (it > 12) it - 12 else it }
        minutes = calendar.get(Calendar.MINUTE)
        isPmSelected = calendar.get(Calendar.HOUR_OF_DAY) >= 12

        binding.hours.setText(hours.toString())
        binding.minutes.setText(minutes.toString())

        updateUI()
    }

    /**
     * Assigned after the init block runs; the adapter callback only touches it on a click, which
     * happens after construction has finished.
     */
    var selectedAlarmDays: MutableList<AlarmDays> = mutableListOf()

    fun getHours(): Int {
        return hours
    }

    fun getMinutes(): Int {
        return minutes
    }

    fun isPmSelected(): Boolean {
        return isPmSelected
    }

    /**
     * Changes state only; the AM/PM buttons keep their old colors until updateUI runs from a
     * button click or init(Reminders).
     */
    fun setPmSelected(isPmSelected: Boolean) {
        this.isPmSelected = isPmSelected
    }

    /**
     * Parses both text fields into hours and minutes, passing the hour through pm() or am()
     * depending on the selected half. On a NumberFormatException the stack trace is printed and
     * the remaining fields keep their previous values; if the hour parses but the minute does not,
     * hours is already updated.
     */
    fun convertValues() {
        try {
            if (isPmSelected) {

                hours = binding.hours.text.toString().toInt().pm()

                minutes = binding.minutes.text.toString().toInt()

            } else {
                hours = binding.hours.text.toString().toInt().am()
                minutes = binding.minutes.text.toString().toInt()
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }


    fun init(reminder: Reminders) {
        // The field keeps the stored value unchanged, while the shadowing local below holds only
        // the displayed hour, so a stored 18 shows as "06".
        hours = reminder.hours

        val hours = if (reminder.hours > 12) reminder.hours - 12 else reminder.hours

        binding.hours.setText(String.format("%02d", hours))

        minutes = reminder.minutes

        // Zero-padded, so 5 shows as "05"; the constructor's pre-fill uses no padding.
        binding.minutes.setText(String.format("%02d", minutes))

        isPmSelected = reminder.isPmEnabled
        updateUI()

        // Each flag maps to a fixed index in the constructor's list (Never 0, Monday 1 through
        // Sunday 7), and each matching item is also appended to selectedAlarmDays.
        if (!reminder.isRepeat) {
            adapter.alarms[0].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatMonday) {
            adapter.alarms[1].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatTuesday) {
            adapter.alarms[2].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatWednesday) {
            adapter.alarms[3].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatThursday) {
            adapter.alarms[4].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatFriday) {
            adapter.alarms[5].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatSaturday) {
            adapter.alarms[6].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }

        if (reminder.repeatSunday) {
            adapter.alarms[7].apply {
                isSelected = true
            }.also { selectedAlarmDays.add(it) }
        }
    }

    /**
     * Gives the selected half mt_unique_dark_grey with mt_white text, and the other half
     * mt_unique_grey with mt_black text.
     */
    private fun updateUI() {
        if (isPmSelected) {
            binding.am.backgroundColor(ContextCompat.getColor(context, R.color.mt_unique_grey))
            binding.am.textColor(ContextCompat.getColor(context, R.color.mt_black))
            binding.pm.backgroundColor(ContextCompat.getColor(context, R.color.mt_unique_dark_grey))
            binding.pm.textColor(ContextCompat.getColor(context, R.color.mt_white))
        } else {
            binding.am.backgroundColor(ContextCompat.getColor(context, R.color.mt_unique_dark_grey))
            binding.am.textColor(ContextCompat.getColor(context, R.color.mt_white))
            binding.pm.backgroundColor(ContextCompat.getColor(context, R.color.mt_unique_grey))
            binding.pm.textColor(ContextCompat.getColor(context, R.color.mt_black))
        }
    }


    /**
     * Each row shows one AlarmDays. The model objects themselves hold the selection, and after
     * each click the callback receives the selected subset.
     */
    class AlarmListAdapter(
        val selectedAlarms: (List<AlarmDays>) -> Unit
    ) : RecyclerView.Adapter<AlarmListAdapter.ViewHolder>() {



        var alarms: List<AlarmDays> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmListAdapter.ViewHolder =
            ViewHolder(AlarmPickerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val alarmDays = alarms[position]

            // Only the first row shows upperLine.
            if (position > 0) {
                holder.view.upperLine.visibility = View.GONE
            } else {
                holder.view.upperLine.visibility = View.VISIBLE
            }
            holder.configure(alarmDays)

            holder.view.checkBox.setOnClickListener {
                // "Never" clears every day; any day clears "Never".
                if (alarmDays.calenderDay == -1) {
                    // Clicking Never clears all rows, and then selected(0) toggles Never back on.
                    // A click on Never therefore always leaves it as the only selection, and
                    // clicking it cannot uncheck it.
                    clearSelected()
                } else {
                    // A day click unchecks Never and redraws row 0, then toggles only the clicked
                    // day, so several days can be selected together.
                    alarms[0].isSelected = false
                    notifyItemChanged(0)
                }

                selected(position)
                // Reports the selected items in list order.
                selectedAlarms(alarms.mapNotNull { if (it.isSelected) it else null })
            }
        }

        override fun getItemCount(): Int {
            return alarms.size
        }

        /**
         * Flips the flag of the row at position and redraws just that row; any exception, such as
         * an out-of-range index, is printed and ignored.
         */
        private fun selected(position: Int) {
            try {
                with(alarms[position]) {
                    isSelected = !isSelected
                    notifyItemChanged(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Resets every item's flag and redraws the whole list.
         */
        private fun clearSelected() {
            try {
                with(alarms) {
                    forEach {
                        it.isSelected = false
                    }
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class ViewHolder(val view: AlarmPickerListBinding) : RecyclerView.ViewHolder(view.root) {
            /**
             * Sets the title and the checkbox state from the model on each bind, so a recycled row
             * takes the checked state of its new item.
             */
            fun configure(days: AlarmDays) {
                with(view) {
                    title.text = days.title
                    checkBox.isChecked = days.isSelected
                }
            }
        }
    }
}
