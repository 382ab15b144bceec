/*
 * Keeps a user's flashcard progress in a local store and syncs it with a remote service. Reads go
 * straight to the local data source. syncData first pushes locally changed (dirty) records, then
 * fetches the course's records from the server and stores them locally. updateUserFlashcard writes
 * a status change locally, marks it dirty and can submit it in the background. The dirty flag is
 * cleared only while the stored record still matches what was sent.
 */
package com.zenlalin.michelthomasapp.data.flashcard.repository

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.flashcard.datasource.FlashcardLocalDataSource
import com.zenlalin.michelthomasapp.data.flashcard.datasource.FlashcardRemoteDataSource
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.FlashCardStatus
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UserFlashcard
import com.zenlalin.michelthomasapp.utils.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlashCardRepository(
    private val session: Session,
    private val localDataSource: FlashcardLocalDataSource,
    private val remoteDataSource: FlashcardRemoteDataSource
) : BaseRepository() {

    fun getUserFlashcardByCourseId(courseId: Int): LiveData<List<UserFlashcard>> {
        return localDataSource.getUserFlashcardsByCourseId(courseId)
    }

    suspend fun syncData(courseId: Int) {
        submitAndUpdateUserFlashcards(courseId)
    }

    private suspend fun submitAndUpdateUserFlashcards(courseId: Int): List<UserFlashcard> {
        // Pending local changes are sent before the server's copy is fetched and written locally.
        submitUserFlashcards()
        val flashcards = ArrayList<UserFlashcard>()

        // This first call, with 1 as its second argument, is only used to read meta.totalItems.
        // That count is then passed as the second argument so every record comes back in one
        // request.
        val flashcardResponse = remoteDataSource.getUserFlashCard(1, 1, SearchCompareLogic.EQUAL, courseId.toString(), SearchCondition.AND, "course")
        if (flashcardResponse.meta.itemCount > 0) {
            val flashcardsResponse = remoteDataSource.getUserFlashCard(1, flashcardResponse.meta.totalItems, SearchCompareLogic.EQUAL, courseId.toString(), SearchCondition.AND, "course")
            // Each item is stamped with the requested courseId, and its flashcardId comes from the
            // nested flashcard, or 0 when that is null.
            flashcards.addAll(flashcardsResponse.items.map { it.apply {
                this.courseId = courseId
                flashcardId = flashcard?.id ?: 0
            } })
            // Nothing is written when the server reports no items, so existing local rows stay as
            // they are.
            localDataSource.insertUserFlashcards(flashcards)
        }

        return flashcards
    }

    suspend fun submitUserFlashcards() {
        val flashcards = localDataSource.getUserFlashcardsToSubmit()
        if (flashcards.isEmpty()) return
        val statuses = flashcards.map {
            // A null completionStatus is sent as an empty string.
            FlashCardStatus(it.flashcardId, it.completionStatus ?: "", it.timestamp)
        }
        val updatedFlashcards = remoteDataSource.updateUserFlashCards(statuses).map { it.apply {
            flashcardId = flashcard?.id ?: 0
            // The course is taken from the local record with the same flashcardId. If there is
            // none, the item keeps its own courseId.
            courseId = flashcards.firstOrNull { local -> local.flashcardId == flashcardId }?.courseId ?: courseId
        } }
        localDataSource.insertUserFlashcards(updatedFlashcards)
    }

    suspend fun getUserFlashcardByCourseIdOnce(courseId: Int): List<UserFlashcard> {
        return localDataSource.getUserFlashcardsByCourseIdOnce(courseId)
    }

    suspend fun getUserFlashcardCount(flashcardIds: List<Int>): Int {
        return localDataSource.getUserFlashcardCount(flashcardIds)
    }

    /**
     * Returns true only when a local record was created or changed.
     */
    suspend fun updateUserFlashcard(courseId: Int, flashcardId: Int, completionStatus: String?, timestamp: Long?, isSubmit: Boolean): Boolean {

        var flashcard = localDataSource.getUserFlashcardByFlashcardId(flashcardId)
        var update = false

        // The session flag is raised only when no local record exists yet and the new status is
        // IN_PROGRESS.
        if (flashcard == null && completionStatus == CompletionStatus.IN_PROGRESS.value) {
            session.newFlashcardUnlocked = true
        }

        if (flashcard != null) {
            // A COMPLETED record never changes, and an identical status is ignored even if the
            // timestamp differs. For example, local IN_PROGRESS with IN_PROGRESS passed in returns
            // false.
            if (flashcard.completionStatus != CompletionStatus.COMPLETED.value && flashcard.completionStatus != completionStatus) {
                timestamp?.let {
                    flashcard.timestamp = it
                }
                completionStatus?.let {
                    flashcard.completionStatus = it
                }
                flashcard.isDirty = true
                update = true
            }
        } else {
            // A missing record is created for any status, including null, with timestamp
            // defaulting to 0.
            flashcard = UserFlashcard(
                flashcardId = flashcardId,
                completionStatus = completionStatus,
                timestamp = timestamp ?: 0,
                isDirty = true,
                courseId = courseId
            )
            update = true
        }

        if (update) {
            localDataSource.insertUserFlashcard(flashcard)
        }

        if (isSubmit && update) {
            // Submitted in the background; failures are only logged
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    submitUserFlashcard(flashcard)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        return update
    }

    private suspend fun submitUserFlashcard(flashcard: UserFlashcard) {
        val statuses = FlashCardStatus(flashcard.flashcardId, flashcard.completionStatus ?: "", flashcard.timestamp)
        remoteDataSource.updateUserFlashCard(statuses)
        val current = localDataSource.getUserFlashcardByFlashcardId(flashcard.flashcardId)
        // If the record changed while the request was in flight, it stays dirty so a later
        // submitUserFlashcards sends the newer state.
        if (current != null && current.completionStatus == flashcard.completionStatus && current.timestamp == flashcard.timestamp) {
            current.isDirty = false
            localDataSource.insertUserFlashcard(current)
        }
    }

    /**
     * Only the local data source is cleared; no remote call is made.
     */
    suspend fun deleteAll() {
        localDataSource.deleteAllUserFlashcards(null)
    }

}
