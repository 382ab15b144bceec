/*
 * Declares the Room queries on the language table. Reads come as one-shot suspend calls or as
 * LiveData and Flow streams that emit again when the table changes. Writes are REPLACE inserts and
 * a full delete, and Room generates the implementation.
 */
package com.zenlalin.michelthomasapp.data.language.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlalin.michelthomasapp.models.Language
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageDao {
    @Query("SELECT * from language")
    fun getLanguageList() : LiveData<List<Language>>

    @Query("SELECT * from language")
    suspend fun getLanguageListOnce(): List<Language>

    /**
     * The Flow emits again after inserts or deletes on the language table, so observers see
     * downloads as they are cached.
     */
    @Query("SELECT * from language where id = :id")
    fun getLanguageById(id: Int) : Flow<Language>

    @Query("SELECT * from language where id = :id")
    suspend fun getLanguageByIdOnce(id: Int) : Language

    /**
     * REPLACE overwrites a row whose key conflicts instead of failing, so re-fetched languages
     * refresh the cache.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsert(languages: List<Language>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(language: Language)

    @Query("DELETE from language")
    suspend fun deleteAll()
}
