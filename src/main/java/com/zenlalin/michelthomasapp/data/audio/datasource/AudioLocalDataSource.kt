/*
 * Local store for course audio and user audio rows, built on CourseAudioDao and mostly passing
 * calls straight through. It adds two pieces of logic. deleteAllUserAudios decides between
 * clearing one course and clearing the whole table. insertUserCourseAudios fills missing foreign
 * key ids from the nested course and audio objects before a bulk replace.
 */
package com.zenlalin.michelthomasapp.data.audio.datasource

import com.zenlalin.michelthomasapp.data.audio.dao.CourseAudioDao
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseAudio

class AudioLocalDataSource(private val audioDao: CourseAudioDao) {

    suspend fun insertAudio(audio: CourseAudio) {
        audioDao.insert(audio)
    }

    suspend fun getCourseAudioOnce(audioId: Int): CourseAudio {
        return audioDao.getCourseAudioOnce(audioId)
    }

    suspend fun getCourseAudiosOnce(audioIds: List<Int>): List<CourseAudio> {
        return audioDao.getCourseAudiosByIdsOnce(audioIds)
    }

    suspend fun getCourseAudiosOnce(courseId: Int): List<CourseAudio> {
        return audioDao.getCourseAudiosOnce(courseId)
    }

    suspend fun getUserCourseAudioByAudioId(audioId: Int): UserCourseAudio {
        return audioDao.getUserCourseAudioByAudioId(audioId)
    }

    /**
     * With a courseId, let runs and returns Unit, which is non-null, so the run branch is skipped.
     * Given null, only run executes. For example, deleteAllUserAudios(3) removes rows with
     * courseId 3, and deleteAllUserAudios() empties the table.
     */
    suspend fun deleteAllUserAudios(courseId: Int? = null) {
        courseId?.let {
            audioDao.deleteAllUserCourseAudiosByCourseId(courseId)
        } ?: run { audioDao.deleteAllUserCourseAudios() }
    }

    /**
     * Only each entry's courseAudioId is used, so every stored row for those audios is deleted,
     * whatever their other fields hold.
     */
    suspend fun deleteUserCourseAudio(userCourseAudios: List<UserCourseAudio>) {
        audioDao.deleteUserCourseAudios(userCourseAudios.map { it.courseAudioId })
    }

    fun getUserCourseAudiosByCourseId(courseId: Int) = audioDao.getUserCourseAudioByCourseId(courseId)

    suspend fun getUserCourseAudiosByCourseIdOnce(courseId: Int) = audioDao.getUserCourseAudioByCourseIdOnce(courseId)

    suspend fun insertUserCourseAudios(userCourseAudios: List<UserCourseAudio>) {
        // A value of 0 counts as unset and is copied from the nested object. The passed instances
        // are changed in place and returned as they are. For example, courseAudioId 0 with
        // courseAudio.id 12 becomes 12. If courseAudio is null, the value stays 0.
        val audiosToSave = userCourseAudios.map {
            if (it.courseAudioId == 0) {
                it.courseAudioId = it.courseAudio?.id ?: 0
            }

            if (it.courseId == 0) {
                it.courseId = it.course?.id ?: 0
            }
            it
        }
        audioDao.bulkInsertUserCourseAudio(audiosToSave)
    }

    suspend fun insertUserCourseAudio(userCourseAudio: UserCourseAudio) {
        audioDao.insertUserCourseAudio(userCourseAudio)
    }

    suspend fun getUserCourseAudiosToSubmit(): List<UserCourseAudio> {
        return audioDao.getUserCourseAudiosToSubmit()
    }
}
