/*
 * Calls MtApi for flashcard sync: sends single or batched status updates and fetches user
 * flashcards with optional search filters.
 */
package com.zenlalin.michelthomasapp.data.flashcard.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.FlashCardStatus
import com.zenlalin.michelthomasapp.models.FlashcardList
import com.zenlalin.michelthomasapp.models.SearchCompareLogic
import com.zenlalin.michelthomasapp.models.SearchCondition
import com.zenlalin.michelthomasapp.models.UserFlashcard
import okhttp3.ResponseBody

class FlashcardRemoteDataSource(private val api: MtApi) {

    suspend fun updateUserFlashCard(flashCardStatus: FlashCardStatus): ResponseBody = api.userFlashCard(flashCardStatus)

    /**
     * The batch call returns the updated cards, unlike the single call's raw body.
     */
    suspend fun updateUserFlashCards(data: List<FlashCardStatus>): List<UserFlashcard> =
        api.userFlashCards(data)

    /**
     * Defaults request the first page of up to 1000 cards with no filter. Enum filters are sent as
     * their value, or null when absent.
     */
    suspend fun getUserFlashCard(
        page: Int = 1,
        pageSize: Int = 1000,
        compareLogic: SearchCompareLogic? = null,
        query: String? = null,
        searchCondition: SearchCondition? = null,
        searchProperty: String? = null
    ): FlashcardList {
        return api.userFlashCard(page, pageSize, compareLogic?.value, query, searchCondition?.value, searchProperty)
    }

}
