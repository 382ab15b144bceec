/*
 * Sends a Google purchase receipt to MtApi, either to verify it or to fetch audio for a course,
 * and returns the parsed server response unchanged. Each method suspends until its network call
 * finishes.
 */
package com.zenlalin.michelthomasapp.data.inapppurchase.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.LanguagePurchase

class InAppPurchaseRemoteDataSource(
    private val api: MtApi
) {
    suspend fun verify(receipt: GoogleReceipts): LanguagePurchase {
        return api.verify(receipt)
    }

    suspend fun verifyPublic(receipt: GoogleReceipts): LanguagePurchase {
        return api.verifyPublic(receipt)
    }

    /**
     * The receipt travels with the course id in a single request.
     */
    suspend fun courseDownloadPublic(receipt: GoogleReceipts, courseId: Int): CourseAudio {
        return api.courseDownloadPublic(receipt, courseId)
    }
}
