/*
 * Coordinates a local store and a remote service for courses and for each user's progress on them.
 * Course reads and downloads fetch from the server and cache the result locally. Progress changes
 * are first saved locally as dirty rows and then submitted. syncData submits pending rows, pulls
 * the server list, keeps the newest entry per course, and rebuilds the local table without losing
 * unsent changes. Purchased course ids are copied into the shared Session.
 */
package com.zenlalin.michelthomasapp.data.course.repository

import androidx.lifecycle.LiveData

import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.course.datasource.CourseLocalDataSource
import com.zenlalin.michelthomasapp.data.course.datasource.CourseRemoteDataSource
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.utils.performGetOperation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CourseRepository(val session: Session,
                       val localDataSource: CourseLocalDataSource,
                       val remoteDataSource: CourseRemoteDataSource
) : BaseRepository() {

    /**
     * Hands performGetOperation three lambdas: a local query, a remote fetch wrapped by getResult,
     * and a step that stores the fetched course locally.
     */
    fun getCourseById(id: Int): LiveData<Resource<Course>>{
        return performGetOperation ({
            localDataSource.getCourseById(id)
        }, {
            getResult { remoteDataSource.getCourseById(id) }
        }, {
            localDataSource.insert(it)
        })
    }

    suspend fun loadCourseLocalOnce(id: Int): Course? = localDataSource.getCourseByIdOnce(id)

    suspend fun getUserCoursesPurchased(): PurchasedCoursesBase {
        val purchasedCourses = remoteDataSource.getUserCoursesPurchased()
        // Overwrites the session's purchased ids on every call, so an empty server list clears
        // them.
        session.purchasedCourseIds = purchasedCourses.courses.map { it.id }
        return purchasedCourses
    }

    /**
     * Uses the trail endpoint instead of the full course, but caches the result in the same local
     * table.
     */
    suspend fun downloadCourseTrail(courseId: Int): Course {
        val courseTrail = remoteDataSource.getCourseTrailById(courseId)
        localDataSource.insert(courseTrail)

        return courseTrail
    }

    /**
     * Behaves the same as downloadCourse. If the remote call throws, nothing is inserted.
     */
    suspend fun downloadCourseLiveData(courseId: Int): Course {
        val course = remoteDataSource.getCourseById(courseId)
        localDataSource.insert(course)

        return course

    }

    suspend fun downloadCourse(courseId: Int): Course {
        val course = remoteDataSource.getCourseById(courseId)
        localDataSource.insert(course)
        return course
    }

    /**
     * Clears both the course table and the user-course table.
     */
    suspend fun deleteAll() {
        localDataSource.deleteAll()
        localDataSource.deleteAllUserCourses()
    }

    fun getUserCourses(): Flow<List<UserCourse>> = localDataSource.getUserCourses()

    suspend fun getUserCoursesOnce(): List<UserCourse> = localDataSource.getUserCoursesOnce()


    fun getUserCourse(courseId: Int): LiveData<UserCourse> = localDataSource.getUserCourse(courseId)


    suspend fun getUserCourseOnce(courseId: Int): UserCourse? = localDataSource.getUserCourseOnce(courseId)

    suspend fun syncData() {
        // Submission runs first, so rows it has just marked clean are not treated as dirty below.
        val items = submitAndUpdateUserCourses()

        // The user-course table is replaced by the filtered server list plus rows still dirty locally.
        val dirtyLocal = localDataSource.getUserCoursesOnce().filter { it.isDirty }
        localDataSource.deleteAllUserCourses()
        // items already excludes courses with dirty rows, so the union holds one row per course.
        localDataSource.insertUserCourses(items + dirtyLocal)
    }

    private suspend fun submitAndUpdateUserCourses(): List<UserCourse> {
        submitUserCourses()
        val userCourses = remoteDataSource.getUserCourses().items
        userCourses.forEach {
            // Prefers the id of the nested course when the server includes one.
            it.courseId = it.course?.id ?: it.courseId
        }
        // Keep only the most recent entry per course
        val latestCourses = userCourses.groupBy { it.courseId }.map { entry ->
            val maxTimestamp = entry.value.maxOf { it.timestamp }
            // For example, course 5 with entries at timestamps 10 and 20 keeps the one at 20. On a
            // tie, the first entry in list order wins.
            entry.value.first { it.timestamp == maxTimestamp }
        }

        // Local changes not yet submitted win over the server state
        val localDirtyCourses = localDataSource.getUserCoursesOnce()
            .filter { it.isDirty}.map { it.courseId }
        return latestCourses.filter { localDirtyCourses.contains(it.courseId).not() }
    }

    suspend fun submitUserCourses() {
        localDataSource.getUserCoursesToSubmit().forEach {
            submitUserCourse(it)
        }
    }

    private suspend fun submitUserCourse(userCourse: UserCourse) {
        remoteDataSource.updateUserCourse(
            userCourse.courseId,
            userCourse.completionStatus,
            userCourse.timestamp.toLong()
        )
        val current = localDataSource.getUserCourseByCourseId(userCourse.courseId)
        // If the user changed this course again while the request was in flight, the newer row is
        // kept and stays dirty for a later submission.
        if (current != null && current.timestamp > userCourse.timestamp) {
            return
        }
        userCourse.isDirty = false
        localDataSource.insertUserCourse(userCourse)
    }


    suspend fun updateUserCourse(
            courseId: Int,
            status: String,
            timeStamp: Double,
            isSubmit: Boolean = true
    ) {
        val localCourse = localDataSource.getUserCourseByCourseId(courseId)
        val userCourse: UserCourse
        userCourse = if (localCourse != null) {
            // Updates that are not strictly newer are dropped. An equal timestamp returns without
            // writing or submitting.
            if (!(localCourse.timestamp < timeStamp)) {
                return
            }
            localCourse.isDirty = true
            localCourse.timestamp = timeStamp
            localCourse.completionStatus = status
            localCourse

        } else {
            // A new row embeds the simplified course only if that course is cached locally,
            // otherwise null.
            val course = localDataSource.getCourseByIdOnce(courseId)?.toCourseSimple()
            UserCourse(
                course = course,
                completionStatus = status,
                timestamp = timeStamp,
                courseId = courseId,
                isDirty = true
            )

        }

        localDataSource.insertUserCourse(userCourse)

        if (isSubmit) {
            // Runs in a fresh IO scope that is not tied to the caller, so this method returns
            // before the submission finishes. On failure the error is only printed and the saved
            // row stays dirty.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    submitUserCourse(userCourse)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }

    }
}
