/*
 * Wraps the course session DAO. It passes writes, the pending-push read and the all-course
 * time-window query straight through, and adds one choice of delete scope.
 */
package com.zenlalin.michelthomasapp.data.course_session.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.course_session.dao.CourseSessionDao
import com.zenlalin.michelthomasapp.models.UserCourseSession
import java.util.Date

class CourseSessionLocalDataSource(private val dao: CourseSessionDao) {
    suspend fun insertUserCourseSession(courseSession: UserCourseSession) {
        dao.insertUserCourseSession(courseSession)
    }

    suspend fun insertCourseSessions(courseSessions: List<UserCourseSession>) {
        dao.bulkInsertUserCourseSessions(courseSessions)
    }

    suspend fun getUserCourseSessionsToSubmit(): List<UserCourseSession> {
        return dao.getUserCourseSessionToSubmit()
    }

    /**
     * Passing a course id deletes only that course's sessions, while leaving it null deletes every
     * session in the table.
     */
    suspend fun deleteAll(courseId: Int? = null) {
        if (courseId != null)
            dao.deleteAllByCourseId(courseId)
        else
            dao.deleteAll()
    }

    suspend fun deleteUserCourseSession(id: String) {
        dao.deleteUserCourseSession(id)
    }

    /**
     * Room's LiveData runs the query again and emits whenever the table changes, so observers see
     * later inserts that fall in the window.
     */
    fun getUserCourseSessions(
        from: Date,
        to: Date
    ): LiveData<List<UserCourseSession>> {
        return dao.getUserCourseSessions(from = from, to = to)
    }
}
