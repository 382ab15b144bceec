/*
 * Keeps a user's per-phrase progress for a course in a local store and keeps it in step with a
 * remote service. Reads come straight from the local data source, while syncData first pushes the
 * local changes that data source returns, then pulls every remote row for the course and writes it
 * locally. updateUserPhrase edits or creates the local row and marks it dirty. When asked, it also
 * submits that row in a background coroutine, which clears the dirty flag only if the stored row
 * still matches what was sent.
 */
package com.zenlalin.michelthomasapp.data.phrase.repository

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.phrase.datasource.PhraseLocalDataSource
import com.zenlalin.michelthomasapp.data.phrase.datasource.PhraseRemoteDataSource
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UpdateUserPhrase
import com.zenlalin.michelthomasapp.models.UserPhrase
import com.zenlalin.michelthomasapp.utils.formatDobToUtc
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhraseRepository(
    private val localDataSource: PhraseLocalDataSource,
    private val remoteDataSource: PhraseRemoteDataSource
) : BaseRepository() {

    /**
     * Returns the local LiveData, so observers see rows written by syncs and by updateUserPhrase
     * without calling again.
     */
    fun getUserPhraseByCourseId(courseId: Int): LiveData<List<UserPhrase>> {
        return localDataSource.getUserPhrasesByCourseId(courseId)
    }

    suspend fun syncData(courseId: Int) {
        submitAndUpdateUserPhrases(courseId)
    }

    private suspend fun submitAndUpdateUserPhrases(courseId: Int): List<UserPhrase> {
        // Pending local changes go up first, so the remote rows fetched next already include them
        // before they overwrite local rows.
        submitUserPhrases()
        val userPhrases = mutableListOf<UserPhrase>()

        // This first query asks for one item only, to read the total count from meta. For example,
        // if totalItems is 37, the second call asks for one page of 37, so every matching row
        // arrives in one request.
        remoteDataSource.getUserPhrase(
            page = 1,
            pageSize = 1,
            compareLogic1 = SearchCompareLogic.EQUAL,
            query1 = courseId.toString(),
            searchCondition1 = SearchCondition.AND,
            searchProperty1 = "course"
        ).let {
            // When the course has no remote rows, nothing is written and existing local rows stay
            // as they are.
            if (it.meta.itemCount > 0) {
                val remotePhrasePages =
                    remoteDataSource.getUserPhrase(
                        page = 1,
                        pageSize = it.meta.totalItems,
                        compareLogic1 = SearchCompareLogic.EQUAL,
                        query1 = courseId.toString(),
                        searchCondition1 = SearchCondition.AND,
                        searchProperty1 = "course"
                    )
                val newUserPhrases = remotePhrasePages.items.map {
                    // Remote items are tagged with the requested course, and phraseId is taken
                    // from the nested phrase, falling back to 0 when phrase is null.
                    it.courseId = courseId
                    it.phraseId = it.phrase?.id ?: 0
                    it
                }
                userPhrases.addAll(newUserPhrases)
                localDataSource.insertUserPhrases(newUserPhrases)
            }
        }

        return userPhrases
    }

    suspend fun submitUserPhrases() {
        val localUserPhrases = localDataSource.getUserPhrasesToSubmit()
        if (localUserPhrases.isEmpty()) return
        val userPhrasesToUpdate = localUserPhrases.map {
            // A null completion status is sent as an empty string.
            UpdateUserPhrase(
                it.phraseId,
                it.completionStatus ?: "",
                it.timestamp,
                it.favourited
            )
        }
        val updatedUserPhrases = remoteDataSource.updateUserPhrases(userPhrasesToUpdate).map { it.apply {
            phraseId = phrase?.id ?: 0
            // Inside apply these names refer to the returned item. Its course is copied from the
            // local row with the same phraseId, or kept as returned when no local row matches.
            courseId = localUserPhrases.firstOrNull { local -> local.phraseId == phraseId }?.courseId ?: courseId
        } }
        localDataSource.insertUserPhrases(updatedUserPhrases)
    }

    suspend fun updateUserPhrase(
        courseId: Int,
        phraseId: Int,
        completionStatus: String?,
        timestamp: Long?,
        isFavourite: Boolean?,
        isSubmit: Boolean
    ) {
        // This becomes false only for an existing row that fails the change test. In that case
        // nothing is stored or submitted.
        var hasChanged = true
        val localData = localDataSource.getUserPhraseByPhraseId(phraseId)
        val userPhrase = if (localData != null) {
            localData.apply {
                // Completed or unchanged phrases are only touched when a favourite flag is given
                if ((this.completionStatus != CompletionStatus.COMPLETED.value && this.completionStatus != completionStatus) || isFavourite != null) {
                    isDirty = true
                    if (timestamp != null) this.timestamp = timestamp
                    if (completionStatus != null) this.completionStatus = completionStatus
                    if (isFavourite != null) this.favourited = isFavourite
                } else hasChanged = false
            }
        } else {
            // A new row defaults to not favourited and timestamp 0, and its completion time is set
            // to the current time.
            UserPhrase(
                phraseId = phraseId,
                favourited = isFavourite ?: false,
                completionDateTime = Date().formatDobToUtc(),
                completionStatus = completionStatus,
                timestamp = timestamp ?: 0L,
                courseId = courseId,
                isDirty = true
            )
        }

        if (hasChanged)
            localDataSource.insertUserPhrase(userPhrase)

        if (isSubmit && hasChanged) {
            // The submit runs in a new scope, so this method returns without waiting for it. A
            // failure is only printed, and the row keeps isDirty set.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    submitUserPhrase(userPhrase)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private suspend fun submitUserPhrase(userPhrase: UserPhrase) {
        remoteDataSource.updateUserPhrase(
            userPhrase.phraseId,
            userPhrase.completionStatus,
            userPhrase.timestamp,
            userPhrase.favourited
        )
        // Dirty is cleared only after the remote call returns without throwing and the stored
        // row still holds the submitted values.
        val current = localDataSource.getUserPhraseByPhraseId(userPhrase.phraseId) ?: return
        if (current.completionStatus != userPhrase.completionStatus ||
            current.timestamp != userPhrase.timestamp ||
            current.favourited != userPhrase.favourited
        ) return
        current.isDirty = false
        localDataSource.insertUserPhrase(current)
    }

    suspend fun deleteAll() {
        // Only local rows are cleared, and the remote service is not called.
        localDataSource.deleteAllUserPhrases(null)
    }
}
