/*
 * Lets repositories read and write cached languages without touching Room, and each method
 * forwards unchanged to the matching LanguageDao call. The LiveData list query is not exposed
 * here, so callers get either one-shot suspend reads or the per-id Flow.
 */
package com.zenlalin.michelthomasapp.data.language.datasource

import com.zenlalin.michelthomasapp.data.language.dao.LanguageDao
import com.zenlalin.michelthomasapp.models.Language
import kotlinx.coroutines.flow.Flow

class LanguageLocalDataSource(
    private val languageDao: LanguageDao
) {

    suspend fun getLanguageListOnce(): List<Language> {
        return languageDao.getLanguageListOnce()
    }

    fun getLanguageById(id: Int): Flow<Language>{
        return languageDao.getLanguageById(id)
    }

    suspend fun getLanguageByIdOnce(id: Int): Language{
        return languageDao.getLanguageByIdOnce(id)
    }

    /**
     * Rows with conflicting keys are replaced, following the DAO's REPLACE strategy.
     */
    suspend fun bulkInsert(languageList : List<Language>) {
        return languageDao.bulkInsert(languageList)
    }

    suspend fun insert(language: Language) {
        return languageDao.insert(language)
    }

    suspend fun deleteAll(){
        return languageDao.deleteAll()
    }
}
