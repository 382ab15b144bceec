/*
 * Forwards user-phrase requests to MtApi through three calls: a paged fetch with optional filters,
 * a single-phrase update, and a batch update. The single update returns the raw response body, and
 * the batch update returns the resulting UserPhrase list. Filter enums are reduced to their value
 * before sending.
 */
package com.zenlalin.michelthomasapp.data.phrase.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UpdateUserPhrase
import com.zenlalin.michelthomasapp.models.UserPhrase
import com.zenlalin.michelthomasapp.models.UserPhrasesList
import okhttp3.ResponseBody

class PhraseRemoteDataSource(private val api: MtApi) {

    // UserPhrase
    suspend fun getUserPhrase(
        page: Int = 1,
        pageSize: Int = 100,
        compareLogic1: SearchCompareLogic? = null,
        query1: String? = null,
        searchCondition1: SearchCondition? = null,
        searchProperty1: String? = null
    ) : UserPhrasesList {
        // Each absent filter is sent as null. With the defaults, this asks for page 1 with 100
        // rows per page and no filter.
        return api.getUserPhrase(page, pageSize,
            compareLogic1?.value,
            query1,
            searchCondition1?.value,
            searchProperty1
        )
    }

    suspend fun updateUserPhrase(phraseId: Int, completionStatus: String?, timeStamp: Long?, isFavourite: Boolean?): ResponseBody {
        // The four arguments are packed into one UpdateUserPhrase request body, and any null field
        // is passed along as null.
        val updateUserPhrase = UpdateUserPhrase(phraseId, completionStatus, timeStamp, isFavourite)
        return api.updateUserPhrase(updateUserPhrase)
    }

    /**
     * Sends every update in a single request and returns the phrases the API responds with.
     */
    suspend fun updateUserPhrases(data: List<UpdateUserPhrase>): List<UserPhrase> {
        return api.updateUserPhrases(data)
    }

}
