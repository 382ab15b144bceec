/*
 * Suspend wrappers over MtApi that fetch course audio and user audio records and send updates to a
 * user audio's status. Callers pass filter enums, which are turned into their value before being
 * sent, and each call returns the API's result unchanged.
 */
package com.zenlalin.michelthomasapp.data.audio.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UpdateUserCourseAudioInput
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseAudioList

class AudioRemoteDataSource(private val api: MtApi) {

    /**
     * Only page 1 with size 1000 is requested, so at most 1000 records come back. Filters left
     * null are sent as null.
     */
    suspend fun getUserCourseAudios(compareLogic: SearchCompareLogic? = null, query: String? = null, searchCondition: SearchCondition? = null, searchProperty: String? = null): UserCourseAudioList = api.getUserCourseAudio(page = 1,
        size = 1000,
        compareLogic = compareLogic?.value,
        query = query,
        searchCondition = searchCondition?.value,
        searchProperty = searchProperty)

    suspend fun getCourseAudioById(id: Int): CourseAudio = api.getCourseAudioById(id)

    /**
     * The three arguments are packed into UpdateUserCourseAudioInput, and the UserCourseAudio the
     * server returns is handed back.
     */
    suspend fun updateUserAudio(audioId: Int,
                                status: String,
                                timeStamp: Long,
                                ): UserCourseAudio = api.updateUserCourseAudio(UpdateUserCourseAudioInput(audioId, status, timeStamp))
}
