/*
 * Gives callers one entry point for reminders by forwarding each suspend call to
 * ReminderLocalDataSource and exposing the time-ordered list as a LiveData property.
 */
package com.zenlalin.michelthomasapp.data.reminder.repository

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.reminder.datasource.ReminderLocalDataSource
import com.zenlalin.michelthomasapp.models.Reminders

class ReminderRepository(private val localDataSource: ReminderLocalDataSource) {
    /**
     * This is fetched once, when the repository is built, so every observer shares this one
     * LiveData, and it keeps updating as the table changes.
     */
    val allReminders: LiveData<List<Reminders>> = localDataSource.getReminders()

    suspend fun getAllEnabledReminders(): List<Reminders> {
        return localDataSource.getAllEnabledReminders()
    }

    suspend fun insert(reminders: Reminders): Long {
        return localDataSource.insert(reminders)
    }

    suspend fun deleteAlarm(id: Int) {
        localDataSource.deleteAlarm(id)
    }


    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }

    suspend fun getReminderById(id: Int): Reminders {
        return localDataSource.getReminderById(id)
    }

}
