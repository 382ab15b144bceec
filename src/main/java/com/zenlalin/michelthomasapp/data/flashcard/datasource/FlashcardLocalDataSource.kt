/*
 * Wraps FlashcardDao for flashcard storage, mostly forwarding calls unchanged. Two methods add
 * behaviour: deletion picks its scope from an optional course id, and the last-update lookup turns
 * an empty result into zero.
 */
package com.zenlalin.michelthomasapp.data.flashcard.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.flashcard.dao.FlashcardDao
import com.zenlalin.michelthomasapp.models.UserFlashcard

class FlashcardLocalDataSource(private val flashcardDao: FlashcardDao) {
    suspend fun getUserFlashcardByFlashcardId(flashcardId: Int): UserFlashcard = flashcardDao.getUserFlashcardByFlashcardId(flashcardId)

    /**
     * Passing null, the default, clears every course's flashcards; a course id limits the delete
     * to that course.
     */
    suspend fun deleteAllUserFlashcards(courseId: Int? = null) {
        courseId?.let { flashcardDao.deleteAllUserFlashcardsByCourseId(it)}
            ?: flashcardDao.deleteAllUserFlashcards()
    }

    fun getUserFlashcardsByCourseId(courseId: Int): LiveData<List<UserFlashcard>> =
        flashcardDao.getUserFlashcardByCourseId(courseId)

    suspend fun getUserFlashcardsByCourseIdOnce(courseId: Int): List<UserFlashcard> =
        flashcardDao.getUserFlashcardByCourseIdOnce(courseId)

    suspend fun insertUserFlashcards(userFlashcards: List<UserFlashcard>) =
        flashcardDao.bulkInsertUserFlashcards(userFlashcards)

    suspend fun insertUserFlashcard(userFlashcard: UserFlashcard) =
        flashcardDao.insertUserFlashcard(userFlashcard)

    suspend fun getUserFlashcardsToSubmit(): List<UserFlashcard> =
        flashcardDao.getUserFlashcardsToSubmit()

    /**
     * Gives 0L when the course has no rows, so callers always get a number to compare against.
     */
    suspend fun getLastUserFlashcardUpdateDate(courseId: Int) =
        flashcardDao.getLastUserFlashcardUpdateDate(courseId) ?: 0L

    suspend fun getUserFlashcardCount(flashcardIds: List<Int>) =
        flashcardDao.getUserFlashcardCount(flashcardIds)

}
