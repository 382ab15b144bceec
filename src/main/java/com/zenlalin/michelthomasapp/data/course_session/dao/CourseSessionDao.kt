/*
 * Declares Room queries on the user_course_sessions table: inserts that replace on conflict,
 * deletes of all rows, one course or one id, time-window reads returned as LiveData, and a
 * one-shot read of rows flagged for pushing.
 */
package com.zenlalin.michelthomasapp.data.course_session.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.UserCourseSession
import java.util.Date

@Dao
interface CourseSessionDao {
    /**
     * REPLACE makes inserting a session whose primary key already exists overwrite the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCourseSession(userCourseAudios: UserCourseSession)

    @Query("delete from user_course_sessions")
    suspend fun deleteAll()

    @Query("delete from user_course_sessions where courseId = :courseId")
    suspend fun deleteAllByCourseId(courseId: Int)

    @Query("delete from user_course_sessions where id = :id")
    suspend fun deleteUserCourseSession(id: String)

    @Query("select * from user_course_sessions where courseId = :courseId order by timestamp desc")
    fun getUserCourseSessionByCourseId(courseId: Int): LiveData<List<UserCourseSession>>

    /**
     * The window is half-open: a session stamped exactly at from is included and one stamped
     * exactly at to is not, so back-to-back windows never count a session twice.
     */
    @Query("select * from user_course_sessions where courseId = :courseId AND timestamp >= :from AND timestamp < :to order by timestamp desc")
    fun getUserCourseSessions(
        courseId: Int,
        from: Date,
        to: Date,
    ): LiveData<List<UserCourseSession>>

    @Query("select * from user_course_sessions where timestamp >= :from AND timestamp < :to order by timestamp desc")
    fun getUserCourseSessions(
        from: Date,
        to: Date,
    ): LiveData<List<UserCourseSession>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsertUserCourseSessions(userFlashcards: List<UserCourseSession>)

    /**
     * Matches rows whose isPendingPush flag is stored as 1, and runs once per call instead of
     * observing the table.
     */
    @Query("select * from user_course_sessions where isPendingPush = 1")
    suspend fun getUserCourseSessionToSubmit(): List<UserCourseSession>
}
