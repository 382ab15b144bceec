/*
 * Wraps PhraseDao and passes most calls straight through, with two exceptions. One picks between a
 * per-course delete and a full-table delete. The other turns a missing latest-update value into
 * zero. Callers therefore never deal with the DAO's nullable maximum.
 */
package com.zenlalin.michelthomasapp.data.phrase.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.phrase.dao.PhraseDao
import com.zenlalin.michelthomasapp.models.UserPhrase

class PhraseLocalDataSource(private val phraseDao: PhraseDao) {

    suspend fun getUserPhraseByPhraseId(phraseId: Int) : UserPhrase? {
        return phraseDao.getUserPhraseByPhraseId(phraseId)
    }

    /**
     * A null courseId clears the phrases of every course. For example, deleteAllUserPhrases(3)
     * removes only the rows whose courseId is 3.
     */
    suspend fun deleteAllUserPhrases(courseId: Int? = null) {
        if (courseId != null) {
            phraseDao.deleteAllUserPhrasesByCourseId(courseId)
        } else {
            phraseDao.deleteAllUserPhrases()
        }
    }

    /**
     * Not a suspend call, because the returned LiveData does its own querying and keeps emitting
     * as rows change.
     */
    fun getUserPhrasesByCourseId(courseId: Int) : LiveData<List<UserPhrase>> {
        return phraseDao.getUserPhraseByCourseId(courseId)
    }

    suspend fun insertUserPhrases(userPhrases: List<UserPhrase>) {
        return phraseDao.bulkInsertUserPhrases(userPhrases)
    }

    suspend fun insertUserPhrase(userPhrase: UserPhrase) {
        return phraseDao.insertUserPhrase(userPhrase)
    }

    suspend fun getUserPhrasesToSubmit(): List<UserPhrase> {
        return phraseDao.getUserPhrasesToSubmit()
    }

    /**
     * Returns 0L when the course has no rows, so the result is never null.
     */
    suspend fun getLastUserPhraseUpdateDate(courseId: Int): Long {
        return phraseDao.getLastUserPhraseUpdateDate(courseId) ?: 0L
    }

}
