/*
 * Room access to the faq table, clearing all rows or adding a batch.
 */
package com.zenlalin.michelthomasapp.data.faq.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenlalin.michelthomasapp.models.FaqItem

@Dao
interface FAQDao {

    @Transaction
    @Query("DELETE FROM faq")
    suspend fun deleteAll()

    /**
     * Items clashing with an existing key are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun bulkInsertFAQList(faqList: List<FaqItem>)

}
