package com.zenlalin.michelthomasapp.data.phrase.dao

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.models.UserPhrase

interface PhraseDao {

    suspend fun getUserPhraseByPhraseId(phraseId: Int): UserPhrase?

    suspend fun deleteAllUserPhrases()

    suspend fun deleteAllUserPhrasesByCourseId(courseId: Int)

    /**
     * Returns LiveData so callers observe changes. It is the only method here that does not
     * suspend.
     */
    fun getUserPhraseByCourseId(courseId: Int): LiveData<List<UserPhrase>>

    suspend fun insertUserPhrase(userCourseAudios: UserPhrase)

    suspend fun bulkInsertUserPhrases(userCourseAudios: List<UserPhrase>)

    suspend fun getUserPhrasesToSubmit(): List<UserPhrase>

    /**
     * Nullable result. PhraseLocalDataSource turns null into 0L, so its callers never see null
     * here.
     */
    suspend fun getLastUserPhraseUpdateDate(courseId: Int): Long?

}
