/*
 * Calls the MtApi service to create a user course session on the server and to fetch a page of
 * sessions, optionally filtered by a search expression. The search enums are turned into their
 * value fields before the call, so the API receives plain values.
 */
package com.zenlalin.michelthomasapp.data.course_session.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.AddUserCourseSession
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UserCourseSession
import com.zenlalin.michelthomasapp.models.UserCourseSessionList

class CourseSessionRemoteDataSource(private val api: MtApi) {
    suspend fun addUserCourseSession(courseSession: AddUserCourseSession): UserCourseSession {
        return api.addUserCourseSession(courseSession)
    }

    /**
     * By default this asks for page 1 with a page size of 1000 and no filter, and each filter part
     * stays null unless the caller gives it.
     */
    suspend fun getUserCourseSession(
        page: Int = 1,
        pageSize: Int = 1000,
        compareLogic: SearchCompareLogic? = null,
        query: String? = null,
        searchCondition: SearchCondition? = null,
        searchProperty: String? = null
    ): UserCourseSessionList {
        // The safe calls pass null to the API when an enum is absent and its value field
        // otherwise.
        return api.getUserCourseSession(
            page = page,
            pageSize = pageSize,
            compareLogic = compareLogic?.value,
            query = query,
            searchCondition = searchCondition?.value,
            searchProperty = searchProperty
        )
    }
}
