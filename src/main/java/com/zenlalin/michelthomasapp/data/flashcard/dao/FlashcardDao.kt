/*
 * Room queries over the user_flashcard table: reads by flashcard or course, scoped deletes,
 * upserts and pending local changes. Course lists come both as LiveData that re-emits on table
 * changes and as one-shot suspend reads with the same ordering.
 */
package com.zenlalin.michelthomasapp.data.flashcard.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenlalin.michelthomasapp.models.UserFlashcard

@Dao
interface FlashcardDao {

    @Query("SELECT * FROM user_flashcard WHERE flashcardId=:flashcardId")
    suspend fun getUserFlashcardByFlashcardId(flashcardId: Int): UserFlashcard

    @Transaction
    @Query("DELETE FROM user_flashcard")
    suspend fun deleteAllUserFlashcards()

    @Transaction
    @Query("DELETE FROM user_flashcard WHERE courseId=:courseId")
    suspend fun deleteAllUserFlashcardsByCourseId(courseId: Int)

    /**
     * Returns how many rows were deleted; ids not present are ignored.
     */
    @Transaction
    @Query("DELETE FROM user_flashcard WHERE flashcardId IN (:flashcardIds)")
    suspend fun deleteFlashCards(flashcardIds: List<Int>): Int

    /**
     * Sorted by wordSet then flashcardId, so cards of one set stay together.
     */
    @Query("SELECT * FROM user_flashcard WHERE courseId=:courseId ORDER BY wordSet, flashcardId")
    fun getUserFlashcardByCourseId(courseId: Int): LiveData<List<UserFlashcard>>

    @Query("SELECT * FROM user_flashcard WHERE courseId=:courseId ORDER BY wordSet, flashcardId")
    suspend fun getUserFlashcardByCourseIdOnce(courseId: Int): List<UserFlashcard>

    /**
     * Null when the course has no rows, so callers must handle that.
     */
    @Query("SELECT MAX(modifiedOn) FROM user_flashcard WHERE courseId=:courseId")
    suspend fun getLastUserFlashcardUpdateDate(courseId: Int): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsertUserFlashcards(userFlashcards: List<UserFlashcard>)

    /**
     * Replaces any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserFlashcard(userCourseAudios: UserFlashcard)

    /**
     * Only rows flagged for upload, oldest relevantOn first.
     */
    @Query("SELECT * FROM user_flashcard WHERE shouldSubmitChanges=1 ORDER BY relevantOn ASC")
    suspend fun getUserFlashcardsToSubmit(): List<UserFlashcard>

    @Query("SELECT COUNT(*) FROM user_flashcard WHERE flashcardId IN (:flashcardIds)")
    suspend fun getUserFlashcardCount(flashcardIds: List<Int>): Int

}
