/*
 * Declares Room access to the user table: a replacing insert, live reads as Flow or LiveData,
 * one-shot suspend lookups, updates to single columns of one user's learning settings, and a
 * delete of all rows.
 */
package com.zenlalin.michelthomasapp.data.user.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)


    /**
     * The Flow sends the whole id-ordered list again each time the user table changes.
     */
    @Query("select * from `user` order by id ASC")
    fun getUsers(): Flow<List<User>>

    @Query("select * from user where id = :id")
    suspend fun findUserByIdentifier(id: String): User?

    @Query("select * from user where id = :id")
    suspend fun getUserByIdOnce(id: Int?): User?

    @Query("select * from user where hasUserCompletedBoarding = :completed")
    fun hasUserCompletedOnBoarding(completed: Boolean): LiveData<User>

    @Query("select * from user where id = :id")
    fun getUserById(id: Int?): LiveData<User>

    /**
     * Each update writes only its named column, and if no row has the given id, nothing is written
     * and no error is raised.
     */
    @Query("update user set reason_to_learn = :reasonToLearn where id = :id")
    suspend fun updateReasonToLearn(reasonToLearn: String, id: String)

    @Query("update user set study_per_week = :studyPerWeek where id = :id")
    suspend fun updateStudyPerWeek(studyPerWeek: Int,id: String)

    @Query("update user set learning_session_length = :learningSessionLength where id = :id")
    suspend fun updateLearningSessionLength(learningSessionLength: Int, id: String)


    @Query("delete from user ")
    suspend fun deleteAll()
}
