/*
 * Room data access for two tables: course_audio holds the audio items of a course and
 * user_course_audio holds one row per user record of an audio. Reads come in two forms: LiveData
 * queries, which Room re-runs and re-emits while observed whenever the table changes, and suspend
 * "Once" queries, which return a single snapshot. Every insert uses REPLACE, so writing a row
 * whose primary key already exists overwrites it instead of failing.
 */
package com.zenlalin.michelthomasapp.data.audio.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseAudio

@Dao
interface CourseAudioDao {

    /**
     * With REPLACE, inserting an audio whose key is already stored removes the old row and writes
     * the new one, so saving the same item again is allowed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audio: CourseAudio)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsert(audios: List<CourseAudio>)

    @Query("SELECT * FROM course_audio WHERE courseId = :courseId")
    fun getCourseAudioList(courseId: Int): LiveData<List<CourseAudio>>

    @Query("SELECT * FROM course_audio WHERE courseId = :courseId")
    suspend fun getCourseAudiosOnce(courseId: Int): List<CourseAudio>

    /**
     * Room expands the list into one bind parameter per element, so any number of ids can be
     * passed.
     */
    @Query("SELECT * FROM course_audio WHERE id IN (:audioIds)")
    suspend fun getCourseAudiosByIdsOnce(audioIds: List<Int>): List<CourseAudio>

    @Query("SELECT * FROM course_audio WHERE id = :audioId")
    suspend fun getCourseAudioOnce(audioId: Int): CourseAudio

    @Query("SELECT * FROM user_course_audio WHERE courseAudioId = :audioId")
    suspend fun getUserCourseAudioByAudioId(audioId: Int): UserCourseAudio

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCourseAudio(userCourseAudios: UserCourseAudio)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsertUserCourseAudio(userCourseAudios: List<UserCourseAudio>)

    /**
     * Clears user_course_audio for every course; the next query narrows the delete to one
     * courseId.
     */
    @Query("DELETE FROM user_course_audio")
    suspend fun deleteAllUserCourseAudios()

    @Query("DELETE FROM user_course_audio WHERE courseId = :courseId")
    suspend fun deleteAllUserCourseAudiosByCourseId(courseId: Int)

    /**
     * Rows are matched on courseAudioId, the audio they point to, not on the table's own key.
     */
    @Query("DELETE FROM user_course_audio WHERE courseAudioId IN (:audios)")
    suspend fun deleteUserCourseAudios(audios: List<Int>)

    @Query("DELETE FROM user_course_audio WHERE courseAudioId IN (:id)")
    suspend fun deleteUserCourseAudio(id: Int)

    @Query("SELECT * FROM user_course_audio WHERE courseId = :courseId")
    fun getUserCourseAudioByCourseId(courseId: Int): LiveData<List<UserCourseAudio>>

    @Query("SELECT * FROM user_course_audio WHERE courseId = :courseId")
    suspend fun getUserCourseAudioByCourseIdOnce(courseId: Int): List<UserCourseAudio>

    /**
     * Only rows whose isDirty column equals 1 are returned.
     */
    @Query("SELECT * FROM user_course_audio WHERE isDirty = 1")
    suspend fun getUserCourseAudiosToSubmit(): List<UserCourseAudio>

}
