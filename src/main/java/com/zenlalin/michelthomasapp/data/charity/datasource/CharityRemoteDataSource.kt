/*
 * Suspend wrappers over MtApi for the charity list, charity data, the charity summary and a user's
 * charities filtered by language, each returning the API's result as it comes.
 */
package com.zenlalin.michelthomasapp.data.charity.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.CharityDataList
import com.zenlalin.michelthomasapp.models.CharityList
import com.zenlalin.michelthomasapp.models.CharitySummary
import com.zenlalin.michelthomasapp.models.CompareLogic
import com.zenlalin.michelthomasapp.models.UserCharitiesList

class CharityRemoteDataSource(private val api: MtApi) {

    suspend fun getCharities(): CharityList {
        return api.getCharities()
    }

    /**
     * When the caller gives no size, 365 is sent.
     */
    suspend fun getCharityData(size: Int = 365): CharityDataList = api.getCharityData(size)

    /**
     * Builds an equality search: the property name is "languageId", the id is sent as a string,
     * and the compare logic is CompareLogic.EQUAL's value.
     */
    suspend fun getUserCharitiesByLanguageId(page: Int, size: Int, languageId: Int): UserCharitiesList =
        api.getUserCharities(page = page, size = size, searchPropertyName = "languageId", searchValue = languageId.toString(), compareLogic = CompareLogic.EQUAL.value)

    suspend fun getCharitySummary(): CharitySummary = api.getCharitySummary()
}
