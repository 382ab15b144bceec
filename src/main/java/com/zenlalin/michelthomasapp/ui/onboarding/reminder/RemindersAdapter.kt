/*
 * Shows a list of reminders in a RecyclerView, or a single placeholder row when the list is empty.
 * Emptiness drives getItemCount, getItemViewType and onCreateViewHolder together, so an empty list
 * yields one row built from the empty-list binding. Each reminder row shows a formatted time and a
 * summary of its repeat days. Taps on the row and on its switch are handed to the two constructor
 * callbacks.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.AddReminderListBinding
import com.zenlalin.michelthomasapp.databinding.ReminderEmptyListBinding
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.utils.amToOriginal
import com.zenlalin.michelthomasapp.utils.pmToOriginal
import java.text.DecimalFormat

class RemindersAdapter(
        val onClickListener: (Reminders) -> Unit,
        val switch: (Reminders) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType(val value: Int){
        EMPTY(0), REMINDER(1)
    }

     /**
      * Assigning a new list rebinds every row through notifyDataSetChanged; changing fields of the
      * reminders already in the list does not call this setter.
      */
     var reminders = listOf<Reminders>()
         set(value) {
             field = value
             notifyDataSetChanged()
         }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == ViewType.REMINDER.value) {
                val binding: AddReminderListBinding = AddReminderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReminderViewHolder(binding)
            } else {
                val binding: ReminderEmptyListBinding = ReminderEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewModel(binding)
            }

    /**
     * The type depends only on whether the list is empty, so every position of a non-empty list is
     * a reminder row.
     */
    override fun getItemViewType(position: Int): Int =
            if (reminders.isEmpty()) {
                ViewType.EMPTY.value
            } else {
                ViewType.REMINDER.value
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReminderViewHolder ){
            holder.configure(reminders[position])
            // Only the first row shows the upper line; both branches are needed because recycled
            // holders keep the visibility set by their last bind.
            if (position > 0){
                holder.view.upperLine.visibility = View.GONE
            }else{
                holder.view.upperLine.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int  {
        return if (reminders.isEmpty()) 1 else reminders.size
    }

    inner class ReminderViewHolder(val view: AddReminderListBinding) : RecyclerView.ViewHolder(view.root){
        fun configure(reminders: Reminders){
            view.switchBox.isSelected = reminders.isAlarmOn

            view.switchBox.setOnClickListener {
                // The reminder is mutated in place before being passed to the callback, so the
                // caller receives the same object the list holds.
                reminders.isAlarmOn = !view.switchBox.isSelected
                switch.invoke(reminders)
            }

            view.reminderContainer.setOnClickListener{
                onClickListener.invoke(reminders)
            }

            view.title.text = buildTitle(reminders = reminders)

            view.descriptiontextView.text = buildDescription(reminders = reminders)
        }

        /**
         * The "Never" entry counts as one entry in days, just like each repeat day. Separators are
         * kept only when there are two or more entries: Mon and Wed give "Mon;Wed;", only Fri
         * gives "Fri", and a non-repeating reminder with no days gives "Never".
         */
        private fun buildDescription(reminders: Reminders): String {
            var desc: String = ""
            var days = 0
            if (!reminders.isRepeat) {
                desc = "Never"
                days += 1
            }
            if (reminders.repeatMonday) {
                desc += "Mon;"
                days += 1
            }
            if (reminders.repeatTuesday) {
                desc += "Tue;"
                days+=1
            }
            if (reminders.repeatWednesday) {
                desc += "Wed;"
                days += 1
            }
            if (reminders.repeatThursday) {
                desc += "Thur;"
                days += 1
            }
            if (reminders.repeatFriday) {
                desc += "Fri;"
                days+=1
            }
            if (reminders.repeatSaturday) {
                desc += "Sat;"
                days+=1
            }
            if (reminders.repeatSunday) {
                desc += "Sun;"
                days+=1
            }
            if (days > 1) {
                return desc
            }else {
                return desc.replace(";","",true)
            }

        }


        /**
         * Both the converted hour and the minutes are padded to two digits, so a converted hour of
         * 7 with 5 minutes and PM enabled gives "07:05pm".
         */
        private fun buildTitle(reminders: Reminders): String {
            var text: String = ""
            text += if(reminders.isPmEnabled){
                reminders.hours.pmToOriginal()
            }else{
                reminders.hours.amToOriginal()
            }.let {
                val df = DecimalFormat("00")
                df.format(it)
            }.run {
                "$this:${DecimalFormat("00").format(reminders.minutes)}"
            }
            text += if (reminders.isPmEnabled){
                "pm"
            }else{
                "am"
            }
            return text
        }

    }

    /**
     * onBindViewHolder does nothing for this holder, so the placeholder shows its layout
     * unchanged.
     */
    inner class EmptyViewModel(val view: ReminderEmptyListBinding): RecyclerView.ViewHolder(view.root)
}
