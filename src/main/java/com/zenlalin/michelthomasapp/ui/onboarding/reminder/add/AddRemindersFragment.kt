/*
 * Shows a bottom sheet where a reminder's time and repeat days are picked, then saves it and
 * schedules its alarm. On view creation it recolours the status bar, registers itself as the
 * navigation bar's listener and, when a reminder arrives as a navigation argument, loads it into
 * the alarm picker. The right label press copies the picker's hours, minutes, AM/PM and chosen
 * days onto that reminder, or onto a new one, switches the alarm on and hands it to the view
 * model. Only after the view model's callback does it reschedule the alarm and close the sheet;
 * the left label closes it without saving.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentAddRemindersBinding
import com.zenlalin.michelthomasapp.models.AlarmDays
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.services.SetReminderService
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.getDayOfWeekNumber
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class AddRemindersFragment : BaseBottomSheetDialogFragment<FragmentAddRemindersBinding>(),
    Navigation.Listener {
    companion object {
        private const val TAG = "AddRemindersFragment"
    }

    /**
     * Holds null when the sheet is opened to add a reminder rather than edit one.
     */
    private val navArgs: AddRemindersFragmentArgs by navArgs()
    private val viewModel: AddRemindersViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddRemindersBinding {
        return FragmentAddRemindersBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_white), true
        )
        binding.navigation.listener = this
        // With no reminder argument the picker keeps its own initial values.
        navArgs.reminder?.let {
            binding.alarmPickerView.init(it)
        }

    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedLbl() {
        binding.alarmPickerView.convertValues()
        // An edited reminder is changed in place, so its id is kept for the alarm calls in insert.
        val reminders = navArgs.reminder ?: Reminders()
        val minutes: Int = binding.alarmPickerView.getMinutes()
        val hours: Int = binding.alarmPickerView.getHours()
        val selectedAlarmDays: List<AlarmDays> = binding.alarmPickerView.selectedAlarmDays

        with(reminders) {
            this.hours = hours
            this.minutes = minutes
            // -1 marks the "never repeat" entry
            this.repeatNever = if (selectedAlarmDays.isEmpty()) true else findItemInTheList(
                selectedAlarmDays,
                -1
            )
            repeatMonday = findItemInTheList(selectedAlarmDays, Calendar.MONDAY)
            repeatTuesday = findItemInTheList(selectedAlarmDays, Calendar.TUESDAY)
            repeatWednesday = findItemInTheList(selectedAlarmDays, Calendar.WEDNESDAY)
            repeatThursday = findItemInTheList(selectedAlarmDays, Calendar.THURSDAY)
            repeatFriday = findItemInTheList(selectedAlarmDays, Calendar.FRIDAY)
            repeatSaturday = findItemInTheList(selectedAlarmDays, Calendar.SATURDAY)
            repeatSunday = findItemInTheList(selectedAlarmDays, Calendar.SUNDAY)
            this.isPmEnabled = binding.alarmPickerView.isPmSelected()
            // Every save switches the alarm on, even for a reminder that was switched off before
            // editing.
            this.isAlarmOn = true
        }
        insert(reminders)
        Timber.tag(TAG)
            .d("min $minutes hour $hours $selectedAlarmDays $reminders  dayOfWeekNumber ${Date().getDayOfWeekNumber()}")

    }

    private fun insert(reminder: Reminders) {
        // Alarm scheduling and navigation wait for this callback, so they only run after the view
        // model has handled the insert.
        viewModel.insert(reminder) {
            // getContext() is null once the fragment is detached, and then no alarm is touched.
            // navigateUp below still runs.
            context?.let { context ->
                SetReminderService.cancelAlarm(context, reminder.id)
                SetReminderService.setAlarm(context, reminder)
            }
            findNavController().navigateUp()
        }
    }

    /**
     * Matches on calenderDay, so an empty list gives false for every day.
     */
    private fun findItemInTheList(alarmList: List<AlarmDays>, calendarDay: Int): Boolean {
        return alarmList.any { it.calenderDay == calendarDay }
    }

    override fun onLeftPressedButton() {
    }

    override fun onRightPressedButton() {
    }


}
