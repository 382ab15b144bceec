/*
 * Passes FAQ clearing and batch inserts straight to the FAQDao, adding no logic of its own.
 */
package com.zenlalin.michelthomasapp.data.faq.datasource

import com.zenlalin.michelthomasapp.data.faq.dao.FAQDao
import com.zenlalin.michelthomasapp.models.FaqItem

class FAQLocalDataSource(private val dao: FAQDao) {

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    suspend fun insert(faqList: List<FaqItem>) {
        dao.bulkInsertFAQList(faqList)
    }

}
