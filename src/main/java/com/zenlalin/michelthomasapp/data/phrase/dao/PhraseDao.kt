/*
 * Declares the Room queries that read, replace and delete rows of the user_phrase table, and Room
 * generates their implementation. The suspend methods return once per call. The per-course query
 * instead returns LiveData, which emits again whenever the table changes.
 */
package com.zenlalin.michelthomasapp.data.phrase.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.UserPhrase

@Dao
interface PhraseDao {

    @Query("SELECT * FROM user_phrase WHERE phraseId = :phraseId")
    suspend fun getUserPhraseByPhraseId(phraseId: Int): UserPhrase?

    @Query("DELETE FROM user_phrase")
    suspend fun deleteAllUserPhrases()

    @Query("DELETE FROM user_phrase WHERE courseId = :courseId")
    suspend fun deleteAllUserPhrasesByCourseId(courseId: Int)

    /**
     * Rows come back sorted by phraseId, so observers see a stable order.
     */
    @Query("SELECT * FROM user_phrase WHERE courseId = :courseId ORDER BY phraseId")
    fun getUserPhraseByCourseId(courseId: Int): LiveData<List<UserPhrase>>

    /**
     * A row that conflicts on a key replaces the existing row instead of failing, so repeated
     * inserts act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserPhrase(userCourseAudios: UserPhrase)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsertUserPhrases(userCourseAudios: List<UserPhrase>)

    /**
     * Only rows flagged isDirty are returned, oldest timestamp first.
     */
    @Query("SELECT * FROM user_phrase WHERE isDirty = 1 ORDER BY timestamp ASC")
    suspend fun getUserPhrasesToSubmit(): List<UserPhrase>

    /**
     * Returns null when the course has no rows, because MAX over an empty set yields NULL.
     */
    @Query("SELECT MAX(updated) FROM user_phrase WHERE courseId = :courseId")
    suspend fun getLastUserPhraseUpdateDate(courseId: Int): Long?

}
