/*
 * Joins the remote and local language sources. Network fetches are written into the Room cache
 * before they are returned, while local reads come straight from the DAO. Because getLanguageById
 * returns a Room Flow, observers receive the rows that these downloads write.
 */
package com.zenlalin.michelthomasapp.data.language.repository

import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.language.datasource.LanguageLocalDataSource
import com.zenlalin.michelthomasapp.data.language.datasource.LanguageRemoteDataSource
import com.zenlalin.michelthomasapp.models.Language
import kotlinx.coroutines.flow.Flow

class LanguageRepository(
    val localDataSource: LanguageLocalDataSource,
    val remoteDataSource: LanguageRemoteDataSource
): BaseRepository() {

    /**
     * Each call fetches one page, writes its items over matching cached rows and returns them.
     * Rows that are not on this page stay cached, so with the default limit page 2 adds up to 20
     * more languages.
     */
    suspend fun getLanguageList(page: Int, limit: Int = 20) : List<Language> {
       val list =  remoteDataSource.getLanguages(page,limit)
        localDataSource.bulkInsert(list.items)
        return list.items
    }

    suspend fun getLocalLanguageList() : List<Language> {
        return localDataSource.getLanguageListOnce()
    }

    fun getLanguageById(id: Int): Flow<Language> {
        return localDataSource.getLanguageById(id)
    }

    suspend fun getLanguageByIdLocal(id: Int): Language {
        return localDataSource.getLanguageByIdOnce(id)
    }

    /**
     * Always goes to the network, unlike getLanguageByIdOnce, and refreshes the cached row before
     * returning it.
     */
    suspend fun downloadLanguageById(id: Int): Language {
        val item = remoteDataSource.getLanguageById(id)
        localDataSource.insert(item)
        return item
    }

    // Falls back to the remote source and caches the result when the language is not stored locally
    suspend fun getLanguageByIdOnce(id: Int): Language {
        val local =  localDataSource.getLanguageByIdOnce(id)
        return if(local != null) {
            local
        } else {
            val item = remoteDataSource.getLanguageById(id)
            localDataSource.insert(item)
            return item
        }
    }

    /**
     * Clears only the local cache, and the server is not contacted.
     */
    suspend fun deleteAll() {
        return localDataSource.deleteAll()
    }
}
