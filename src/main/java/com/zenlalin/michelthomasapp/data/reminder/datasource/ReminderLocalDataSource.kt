/*
 * Passes each reminder read, insert and delete straight to RemindersDao with no caching or
 * changes, so ordering, replacement on conflict and LiveData updates all come from the DAO's
 * queries.
 */
package com.zenlalin.michelthomasapp.data.reminder.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.reminder.dao.RemindersDao
import com.zenlalin.michelthomasapp.models.Reminders

class ReminderLocalDataSource(private val remindersDao: RemindersDao) {
    fun getReminders(): LiveData<List<Reminders>> {
        return remindersDao.getReminders()
    }

    suspend fun getAllEnabledReminders(): List<Reminders> {
        return remindersDao.getAllEnabledReminders()
    }

    suspend fun getReminderById(id: Int): Reminders {
        return remindersDao.getReminderById(id)
    }

    suspend fun insert(reminders: Reminders): Long {
        return remindersDao.insert(reminders)
    }

    /**
     * Deleting an id that has no row changes nothing and raises no error.
     */
    suspend fun deleteAlarm(id: Int) {
        remindersDao.deleteAlarm(id)
    }

    suspend fun deleteAll() {
        remindersDao.deleteAll()
    }
}
