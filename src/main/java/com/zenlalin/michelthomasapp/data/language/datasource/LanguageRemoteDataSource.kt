/*
 * Fetches languages from MtApi, either one page sized by page and limit or a single language by
 * id, and stores nothing locally.
 */
package com.zenlalin.michelthomasapp.data.language.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.LanguageList

class LanguageRemoteDataSource(
    val api: MtApi
) {
    suspend fun getLanguages(page: Int, limit: Int) : LanguageList {
        return api.getLanguages(page,limit)
    }

    suspend fun getLanguageById(id: Int) : Language {
        return api.getLanguageById(id)
    }
}
