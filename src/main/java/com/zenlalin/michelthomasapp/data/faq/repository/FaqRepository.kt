/*
 * Fetches a FAQ page remotely, caches it locally and returns its items.
 */
package com.zenlalin.michelthomasapp.data.faq.repository

import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.faq.datasource.FAQLocalDataSource
import com.zenlalin.michelthomasapp.data.faq.datasource.FaqRemoteDataSource
import com.zenlalin.michelthomasapp.models.FaqItem

class FaqRepository(
    val localDataSource: FAQLocalDataSource,
    val remoteDataSource: FaqRemoteDataSource
) : BaseRepository() {

    suspend fun getFaq(currentPage: Int): List<FaqItem> {
        val list = remoteDataSource.getFaq(currentPage)
        // Page 1 wipes the cache before inserting, and later pages append. Because the fetch runs
        // first, a failed request leaves stored rows intact.
        if (currentPage == 1) localDataSource.deleteAll()
        localDataSource.insert(list.items)

        return list.items
    }

}
