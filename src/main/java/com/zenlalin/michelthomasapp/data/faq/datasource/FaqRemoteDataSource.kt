/*
 * Fetches one page of FAQ entries from MtApi, always asking for 20 per page.
 */
package com.zenlalin.michelthomasapp.data.faq.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.FaqList

class FaqRemoteDataSource(private val api: MtApi) {

    suspend fun getFaq(currentPage: Int): FaqList = api.getFaq(currentPage, 20)

}
