/*
 * Keeps a user's per-audio progress and course audio records in a local store in step with a
 * remote service. Reads come from the local store, and single-audio lookups fall back to the
 * remote source and cache what they fetch. Progress updates are merged into the local row and
 * flagged dirty, then optionally pushed to the server in a detached IO coroutine. syncData first
 * pushes every row returned by getUserCourseAudiosToSubmit, then fetches the server's list for the
 * course, writes it locally and removes local rows the server no longer lists. Both paths go
 * through submitUserAudio.
 */
package com.zenlalin.michelthomasapp.data.audio.repository

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.audio.datasource.AudioLocalDataSource
import com.zenlalin.michelthomasapp.data.audio.datasource.AudioRemoteDataSource
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseAudioList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioRepository(
    private val localDataSource: AudioLocalDataSource,
    private val remoteDataSource: AudioRemoteDataSource
) : BaseRepository() {
    /**
     * Returns the local LiveData, so observers see rows later written by syncData or
     * updateUserAudio without another call.
     */
    fun getUserCourseAudios(courseId: Int): LiveData<List<UserCourseAudio>> =
        localDataSource.getUserCourseAudiosByCourseId(courseId)

    /**
     * The order matters: local changes are submitted before the server list is fetched, and the
     * local snapshot is read after that, so the comparison uses the post-submit state.
     */
    suspend fun syncData(courseId: Int) {
        val userCourseAudios = submitAndUpdateUserCourseAudios(courseId)
        val allLocalUserCourseAudios =
            localDataSource.getUserCourseAudiosByCourseIdOnce(courseId)
        val allRemoteUserCourseAudios = userCourseAudios.items
        // Local entries that no longer have a matching entry on the server
        val removableUserCourseAudio = allLocalUserCourseAudios.filter { localAudio ->
            !allRemoteUserCourseAudios.any { remoteAudio ->
                (remoteAudio.courseAudio?.id == localAudio.courseAudioId)
                        || (remoteAudio.courseAudioId == localAudio.courseAudioId)
            }
        }

        // Remote rows are written before stale ones are deleted, and the delete runs only when at
        // least one local row had no remote match.
        localDataSource.insertUserCourseAudios(allRemoteUserCourseAudios)
        if (removableUserCourseAudio.isNotEmpty()) {
            localDataSource.deleteUserCourseAudio(removableUserCourseAudio)
        }
    }

    /**
     * Cache-first lookup. On a miss, courseId is copied from the nested course before the insert,
     * so the stored row carries its course id.
     */
    suspend fun getCourseAudioByAudioId(audioId: Int): CourseAudio {
        val localAudio = localDataSource.getCourseAudioOnce(audioId)
        if (localAudio != null) return localAudio
        val remoteAudio = remoteDataSource.getCourseAudioById(audioId)
        remoteAudio.courseId = remoteAudio.course.id
        localDataSource.insertAudio(remoteAudio)
        return remoteAudio
    }

    suspend fun getCourseAudioByAudioIds(audioIds: List<Int>): List<CourseAudio> {
        return localDataSource.getCourseAudiosOnce(audioIds)
    }

    /**
     * Unlike getCourseAudioByAudioId, this always calls the remote source and stores the result,
     * even when a local copy exists.
     */
    suspend fun downloadCourseAudioByAudioId(audioId: Int): CourseAudio {
        val remoteAudio = remoteDataSource.getCourseAudioById(audioId)
        remoteAudio.courseId = remoteAudio.course.id
        localDataSource.insertAudio(remoteAudio)
        return remoteAudio
    }

    suspend fun updateUserAudio(
        audioId: Int,
        courseId: Int,
        status: String,
        timestamp: Double,
        isSubmit: Boolean = true
    ) {
        val localUserCourseAudio = localDataSource.getUserCourseAudioByAudioId(audioId)
        val modifiedAudio: UserCourseAudio = if (localUserCourseAudio != null) {
            // The timestamp never moves backward and COMPLETED is never replaced. isDirty compares
            // the merged values with the incoming and the stored ones. For example, if 120.0 is stored and 90.0
            // arrives, 120.0 is kept, and because it differs from 90.0 the row is marked dirty.
            val previousTimestamp = localUserCourseAudio.timestamp
            val previousStatus = localUserCourseAudio.completionStatus
            localUserCourseAudio.timestamp = timestamp.coerceAtLeast(localUserCourseAudio.timestamp)
            localUserCourseAudio.completionStatus =
                if (localUserCourseAudio.completionStatus == CompletionStatus.COMPLETED.value) localUserCourseAudio.completionStatus else status
            localUserCourseAudio.isDirty = localUserCourseAudio.isDirty
                    || localUserCourseAudio.timestamp != timestamp
                    || localUserCourseAudio.completionStatus != status
                    || localUserCourseAudio.timestamp != previousTimestamp
                    || localUserCourseAudio.completionStatus != previousStatus
            localUserCourseAudio
        } else {
            // A row that did not exist yet starts out dirty, with the caller's status and
            // timestamp taken as they are.
            UserCourseAudio(
                courseAudioId = audioId,
                courseId = courseId,
                completionStatus = status,
                timestamp = timestamp,
                isDirty = true
            )
        }
        // The local write happens before any network call, so the merged progress is stored even
        // if the submit later fails.
        localDataSource.insertUserCourseAudio(modifiedAudio)
        if (isSubmit) {
            // The coroutine is not tied to the caller, so updateUserAudio returns without waiting.
            // Any failure is only printed, and the row stays as written locally.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    submitUserAudio(modifiedAudio)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * The timestamp is cut to a Long for the request, so 95.7 is sent as 95. Local ids are copied
     * onto the response so the stored row keeps the same keys.
     */
    private suspend fun submitUserAudio(userAudio: UserCourseAudio) {
        val remoteUserAudio = remoteDataSource.updateUserAudio(
            audioId = userAudio.courseAudioId,
            status = userAudio.completionStatus,
            timeStamp = userAudio.timestamp.toLong()
        )
        remoteUserAudio.courseId = userAudio.courseId
        remoteUserAudio.courseAudioId = userAudio.courseAudioId
        // A newer position stored while the call ran stays, still dirty, for a later submit.
        val current = localDataSource.getUserCourseAudioByAudioId(userAudio.courseAudioId)
        if (current != null && current.timestamp > userAudio.timestamp) return
        localDataSource.insertUserCourseAudios(listOf(remoteUserAudio))
    }

    suspend fun deleteAllUserAudios() {
        localDataSource.deleteAllUserAudios()
    }

    suspend fun getLocalCourseAudio(audioId: Int): CourseAudio? {
        return localDataSource.getCourseAudioOnce(audioId)
    }

    suspend fun getCourseAudiosOnce(courseId: Int): List<CourseAudio> {
        return localDataSource.getCourseAudiosOnce(courseId)
    }

    /**
     * All pending local rows are pushed first. Then the server is queried for user audios whose
     * "course" field equals courseId.
     */
    private suspend fun submitAndUpdateUserCourseAudios(courseId: Int): UserCourseAudioList {
        submitUserCourseAudios()
        return remoteDataSource.getUserCourseAudios(
            SearchCompareLogic.EQUAL,
            courseId.toString(),
            SearchCondition.AND,
            "course"
        )
    }

    suspend fun insertCourseAudio(audio: CourseAudio) {
        localDataSource.insertAudio(audio)
    }

    /**
     * Rows are submitted one at a time. An exception from any row stops the remaining submits and
     * propagates to the caller, including syncData.
     */
    suspend fun submitUserCourseAudios() {
        val dirtyUserAudios = localDataSource.getUserCourseAudiosToSubmit()
        dirtyUserAudios.forEach {
            submitUserAudio(it)
        }
    }
}
