/*
 * Keeps a user's course sessions in a local store and keeps that store in step with the remote
 * service. New sessions are written locally and marked dirty first, then uploaded at once or
 * later. Sync uploads pending rows, then pages through remote sessions until it reaches ones from
 * before this week, rewriting the local table after each page. submittedSessionIds is shared by
 * every upload path, so each session is sent only once. The weekly view reads only local data.
 */
package com.zenlalin.michelthomasapp.data.course_session.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionLocalDataSource
import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionRemoteDataSource
import com.zenlalin.michelthomasapp.models.AddUserCourseSession
import com.zenlalin.michelthomasapp.models.UserCourseSession
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseSessionRepository(
    private val localDataSource: CourseSessionLocalDataSource,
    private val remoteDataSource: CourseSessionRemoteDataSource
) : BaseRepository() {
    /**
     * Synchronized because sessions can be submitted from a detached IO coroutine and from sync at
     * the same time. An id leaves the set only when its upload throws.
     */
    private val submittedSessionIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    suspend fun syncData() {
        // Update cache after
        submitAndUpdateUserCourseSessions()
    }

    // region Course Sessions
    private suspend fun submitAndUpdateUserCourseSessions(): List<UserCourseSession> {

        // Make sure we submit all our offline work first before downloading
        submitUserCourseSessions()

        // Finds midnight on the locale's first day of the current week, which is the cutoff for
        // paging.
        val now = Calendar.getInstance()
        if (now.get(Calendar.DAY_OF_WEEK) != now.firstDayOfWeek) {
            now.set(Calendar.DAY_OF_WEEK, now.firstDayOfWeek)
        }

        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        // Keeps the cutoff from lying in the future by stepping back a whole week.
        if (now.timeInMillis > Date().time) {
            // Start of the week resolved to a future date, step back one week
            now.add(Calendar.DAY_OF_WEEK, -7)
        }

        val sessions = mutableListOf<UserCourseSession>()
        var page = 1
        val itemsPerPage = 20
        // Pages start at 1 with 20 items each. A full page whose last item is newer than the
        // cutoff fetches the next page. A short page, or a last item that is older, has no updated
        // date (counted as 0) or exactly equals the cutoff, ends the loop.
        do {
            val response = remoteDataSource.getUserCourseSession(page++, itemsPerPage)
            response.items.forEach {
                // Fills the flat courseId from the nested course, or 0 when there is none.
                it.courseId = it.course?.id ?: 0
            }
            sessions.addAll(response.items)


            // Clear the table before storing everything downloaded so far, keeping rows not sent yet
            val toSubmit = localDataSource.getUserCourseSessionsToSubmit()
            localDataSource.deleteAll()

            localDataSource.insertCourseSessions(sessions + toSubmit)

            var completed =
                response.items.size != itemsPerPage || (response.items.lastOrNull()?.updated?.time
                    ?: 0) <= now.timeInMillis
        } while (!completed)

        return sessions
    }

    @WorkerThread
    suspend fun submitUserCourseSessions() {
        // There is no per-item catch, so one failed upload stops the rest and the exception
        // reaches the caller.
        val sessionsToSubmit = localDataSource.getUserCourseSessionsToSubmit()

        for (session in sessionsToSubmit) {
            submitUserCourseSession(session)
        }
    }

    suspend fun addUserCourseSession(
        courseId: Int,
        completionStatus: String?,
        timeSpentInSeconds: Long,
        proposedStudySessionInSeconds: Long,
        isSubmit: Boolean
    ) {
        // The client-generated UUID identifies the row only until the server's record replaces it.
        val s = UserCourseSession(
            id = UUID.randomUUID().toString(),
            courseId = courseId,
            updated = Date(),
            completionStatus = completionStatus,
            timeSpentInSeconds = timeSpentInSeconds,
            proposedStudySessionInSeconds = proposedStudySessionInSeconds,
            isDirty = true
        )
        localDataSource.insertUserCourseSession(s)

        if (isSubmit) {
            // The caller returns once the row is stored locally. Upload errors are only printed,
            // and the dirty row stays for a later submitUserCourseSessions.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    submitUserCourseSession(s)
                } catch (err: Throwable) {
                    err.printStackTrace()
                }
            }
        }
    }

    @WorkerThread
    private suspend fun submitUserCourseSession(userCourseSession: UserCourseSession) {
        // add returns false when the id is already present, so an upload already in flight or done
        // is not sent again.
        if (!submittedSessionIds.add(userCourseSession.id)) return
        val s = try {
            remoteDataSource.addUserCourseSession(
                AddUserCourseSession(
                    course = userCourseSession.courseId,
                    completionStatus = userCourseSession.completionStatus ?: "",
                    timeSpentInSeconds = userCourseSession.timeSpentInSeconds,
                    proposedStudySessionInSeconds = userCourseSession.proposedStudySessionInSeconds
                )
            )
        } catch (err: Throwable) {
            // Frees the id so a later call can retry, then rethrows.
            submittedSessionIds.remove(userCourseSession.id)
            throw err
        }
        // The server's record takes the place of the local one under the server's id, so the row
        // with the client UUID is deleted.
        s.courseId = s.course?.id ?: 0
        userCourseSession.isDirty = false
        localDataSource.deleteUserCourseSession(userCourseSession.id)
        localDataSource.insertUserCourseSession(s)
    }

    suspend fun deleteAll() {
        localDataSource.deleteAll(null)
    }

    /**
     * Range runs from the week's first day at 00:00:00.000 to six days later at 23:59:59.999, for
     * example Monday to Sunday when weeks start on Monday.
     */
    fun getCurrentWeekSessions(): LiveData<List<UserCourseSession>> {
        val now = Calendar.getInstance()
        if (now.get(Calendar.DAY_OF_WEEK) != now.firstDayOfWeek) {
            now.set(Calendar.DAY_OF_WEEK, now.firstDayOfWeek)
        }

        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        if (now.timeInMillis > Date().time) {
            // Start of the week resolved to a future date, step back one week
            now.add(Calendar.DAY_OF_WEEK, -7)
        }

        val startDate = now.time
        now.add(Calendar.DAY_OF_WEEK, 6)
        now.set(Calendar.HOUR_OF_DAY, 23)
        now.set(Calendar.MINUTE, 59)
        now.set(Calendar.SECOND, 59)
        now.set(Calendar.MILLISECOND, 999)
        val endDate = now.time

        return localDataSource.getUserCourseSessions(startDate, endDate)
    }
    // endregion Course Sessions
}
