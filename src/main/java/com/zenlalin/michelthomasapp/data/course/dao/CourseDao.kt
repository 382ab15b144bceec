/*
 * Room data-access interface over the courses and user_courses tables, reading user_course_audio
 * only to total listening time. Rows are written with replace-on-conflict inserts. They are read
 * either once through suspend calls or as LiveData or Flow that re-emit when the queried tables
 * change. User-course reads join each user_courses row to its course by course_id, and most order
 * by course price ascending. The submission query compares the stored listened time with summed
 * audio timestamps.
 */
package com.zenlalin.michelthomasapp.data.course.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.UserCourse
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseDao {
    /**
     * A course whose primary key already exists overwrites the stored row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(course: Course)

    @Query("DELETE FROM courses")
    suspend fun deleteAll()

    /**
     * Suspends and returns one snapshot, while getCourseById below runs the same query as
     * observable LiveData.
     */
    @Query("SELECT * FROM courses WHERE id = :courseId")
    suspend fun getCourseByIdOnce(courseId: Int): Course

    @Query("SELECT * FROM courses WHERE id = :courseId")
    fun getCourseById(courseId: Int): LiveData<Course>

    @Query("SELECT * FROM courses ORDER BY price ASC")
    fun getCourseList(): LiveData<List<Course>>

    @Query("SELECT SUM(listened_time) FROM user_courses WHERE course_id = :courseId")
    suspend fun getListenedTime(courseId: Int): Double

    @Query("DELETE FROM user_courses")
    suspend fun deleteAllUserCourses()

    /**
     * The Flow re-emits the whole joined list whenever either table changes, and the inner join
     * drops any user course that has no matching course row.
     */
    @Query("""
        SELECT 
            user_courses.*,
            courses.* 
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        ORDER BY courses.price ASC
    """)
    fun getUserCourses(): Flow<List<UserCourse>>

    /**
     * IN with a single bound id acts as a plain equality filter on course_id.
     */
    @Query("""
        SELECT 
            user_courses.*,
            courses.* 
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        WHERE user_courses.course_id IN (:courseId)
        ORDER BY courses.price ASC
        """)
    fun getUserCourse(courseId: Int): LiveData<UserCourse>

    @Query("""
        SELECT 
            user_courses.*,
            courses.* 
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        WHERE user_courses.course_id IN (:courseId)
        ORDER BY courses.price ASC
        """)
    suspend fun getUserCourseOnce(courseId: Int): UserCourse

    @Query("""
        SELECT 
            user_courses.*,
            courses.* 
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        ORDER BY courses.price ASC
        """)
    suspend fun getUserCoursesOnce(): List<UserCourse>

    @Query("""
        SELECT 
            user_courses.*,
            courses.* 
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        WHERE course_id IN (:courseId)
        """)
    suspend fun getUserCourseByCourseId(courseId: Int): UserCourse

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCourse(userCourseAudios: UserCourse)

    @RewriteQueriesToDropUnusedColumns
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsertUserCourses(userCourses: List<UserCourse>)

    @Query("DELETE FROM user_courses where course_id = :courseId")
    suspend fun deleteUserCourse(courseId: Int)

    /**
     * Rows are grouped per course so the audio timestamps can be summed. For example,
     * listened_time 30 with audio timestamps 20 and 25 gives 45, so that course is returned. A
     * course with no audio rows has a NULL sum and fails both conditions.
     */
    @Query("""
        SELECT 
            user_courses.*, 
            courses.*,
            SUM(user_course_audio.timestamp) AS listened_time_audio
        FROM user_courses
        INNER JOIN courses ON user_courses.course_id = courses.id
        LEFT JOIN user_course_audio ON user_course_audio.courseId = user_courses.course_id
        GROUP BY user_courses.course_id
        HAVING user_courses.listened_time < SUM(user_course_audio.timestamp)
        OR (listened_time == 0.0 AND listened_time_audio IS NOT NULL)
        ORDER BY courses.price DESC
        """)
    //Do not inner join user_course_audios or we wont be able to get every user_course
    suspend fun getUserCoursesToSubmit(): List<UserCourse>
}
