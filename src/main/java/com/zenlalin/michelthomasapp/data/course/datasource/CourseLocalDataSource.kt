/*
 * Local layer that forwards each call to CourseDao, returning LiveData or Flow for observed reads
 * and suspending for one-off reads and writes. Only insertUserCourses adds logic, filling in
 * missing course ids before the bulk insert.
 */
package com.zenlalin.michelthomasapp.data.course.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.course.dao.CourseDao
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.UserCourse
import kotlinx.coroutines.flow.Flow

class CourseLocalDataSource (private val courseDao: CourseDao) {
    suspend fun insert(items: Course) = courseDao.insert(items)
    suspend fun deleteAll() = courseDao.deleteAll()
    fun getCourseById(courseId: Int): LiveData<Course> = courseDao.getCourseById(courseId)
    suspend fun getCourseByIdOnce(courseId: Int) = courseDao.getCourseByIdOnce(courseId)
    suspend fun getUserCourseByCourseId(courseId: Int) = courseDao.getUserCourseByCourseId(courseId)
    suspend fun deleteAllUserCourses() = courseDao.deleteAllUserCourses()
    fun getUserCourses(): Flow<List<UserCourse>> = courseDao.getUserCourses()
    fun getUserCourse(courseId: Int) = courseDao.getUserCourse(courseId)
    suspend fun getUserCourseOnce(courseId: Int) = courseDao.getUserCourseOnce(courseId)
    suspend fun getUserCoursesOnce() = courseDao.getUserCoursesOnce()
    /**
     * A row whose courseId is 0 takes the id of its nested course, so with course id 7 a 0 becomes
     * 7, and with no nested course it stays 0. The same objects are changed and passed on.
     */
    suspend fun insertUserCourses(userCourses: List<UserCourse>) {
        val fixedIds = userCourses.map { userAudio ->
            if (userAudio.courseId == 0) {
                userAudio.courseId = userAudio.course?.id ?: 0
            }
            userAudio
        }
        courseDao.bulkInsertUserCourses(fixedIds)
    }
    suspend fun insertUserCourse(userCourse: UserCourse) = courseDao.insertUserCourse(userCourse)
    suspend fun getUserCoursesToSubmit(): List<UserCourse> = courseDao.getUserCoursesToSubmit()
}
