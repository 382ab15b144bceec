/*
 * Links the reminders screen to ReminderRepository. The repository's list is exposed as LiveData,
 * and inserts and deletions run as coroutines in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.models.Reminders
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemindersViewModel(private val reminderRepository: ReminderRepository) : ViewModel() {
    val allReminders: LiveData<List<Reminders>> = reminderRepository.allReminders

    /**
     * complete runs only after the repository call returns; if that call throws, complete is not
     * called.
     */
    fun insert(reminders: Reminders, complete: () -> Unit): Job = viewModelScope.launch {
        reminderRepository.insert(reminders)
        complete()
    }

    fun deleteAlarm(id: Int, complete: () -> Unit): Job = viewModelScope.launch {
        reminderRepository.deleteAlarm(id)
        complete()
    }
}
