/*
 * Inserts a Reminders object through the repository on the view model's coroutine scope, writes
 * the returned row id back when its id is 0, then calls complete.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.models.Reminders
import kotlinx.coroutines.launch

class AddRemindersViewModel(private val reminderRepository: ReminderRepository) : ViewModel() {

    fun insert(reminders: Reminders, complete: () -> Unit) = viewModelScope.launch {
        val id = reminderRepository.insert(reminders)
        if (reminders.id == 0) {
            reminders.id = id.toInt()
        }

        complete()
    }
}
