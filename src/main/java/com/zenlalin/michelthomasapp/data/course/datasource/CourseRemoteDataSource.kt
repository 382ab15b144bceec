/*
 * Fetches course data from MtApi and hands it back with little change. Both course lookups reorder
 * courseAudios by trackNumber. updateUserCourse packs its three arguments into one
 * UpdateUserCourseInput and returns the raw response body.
 */
package com.zenlalin.michelthomasapp.data.course.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.UpdateUserCourseInput
import com.zenlalin.michelthomasapp.models.UserCourseList
import okhttp3.ResponseBody

class CourseRemoteDataSource (private val api: MtApi) {
    /**
     * sortedBy builds a new list that replaces courseAudios on the returned course, so tracks 3,
     * 1, 2 come back as 1, 2, 3.
     */
    suspend fun getCourseById(id: Int): Course = api.getCourseById(id).apply {
        courseAudios = courseAudios.toMutableList().sortedBy { it.trackNumber }
    }

    suspend fun getCourseTrailById(id: Int): Course = api.getCourseTrailById(id).apply {
        courseAudios = courseAudios.toMutableList().sortedBy { it.trackNumber }
    }

    suspend fun getUserCoursesPurchased(): PurchasedCoursesBase = api.getUserCoursesPurchased(1, 100)

    suspend fun getUserCourses(): UserCourseList = api.getUserCourses(1, 9999)

    suspend fun updateUserCourse(courseId: Int, status: String, timeStamp: Long): ResponseBody = api.userCourse(UpdateUserCourseInput(courseId, status, timeStamp))
}
