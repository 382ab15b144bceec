/*
 * Declares the Room queries on the remainder table: a replacing insert, a live list ordered by
 * time, one-shot suspend reads, and deletes of one row by id or of every row.
 */
package com.zenlalin.michelthomasapp.data.reminder.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.Reminders

@Dao
interface RemindersDao  {
    /**
     * REPLACE makes an insert whose id already exists overwrite that row, and the returned Long is
     * the row id that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reminders: Reminders): Long

    /**
     * Room re-runs this query and emits a new list whenever the remainder table changes, ordered
     * by time.
     */
    @Query("select * from remainder order by time ASC")
    fun getReminders(): LiveData<List<Reminders>>

    /**
     * isAlarmOn is compared with 1 because SQLite stores a Boolean column as 1 or 0.
     */
    @Query("select * from remainder where isAlarmOn = 1 order by time ASC")
    suspend fun getAllEnabledReminders(): List<Reminders>


    @Query("select * from remainder where id = :id")
    suspend fun getReminderById(id: Int): Reminders


    @Query("delete from remainder where id = :id")
    suspend fun deleteAlarm(id: Int)


    @Query("delete from remainder")
    suspend fun deleteAll()
}
