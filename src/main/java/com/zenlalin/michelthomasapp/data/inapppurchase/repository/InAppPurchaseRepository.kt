/*
 * Gives callers receipt verification and course-audio download by passing each suspend call
 * straight to InAppPurchaseRemoteDataSource. It adds no caching, retries or error handling, so any
 * exception from the network layer reaches the caller.
 */
package com.zenlalin.michelthomasapp.data.inapppurchase.repository

import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.datasource.InAppPurchaseRemoteDataSource
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.LanguagePurchase

class InAppPurchaseRepository(
    val remoteDataSource: InAppPurchaseRemoteDataSource
): BaseRepository() {
    suspend fun verify(receipt: GoogleReceipts): LanguagePurchase {
        return remoteDataSource.verify(receipt)
    }

    suspend fun verifyPublic(receipt: GoogleReceipts): LanguagePurchase {
        return remoteDataSource.verifyPublic(receipt)
    }

    suspend fun courseDownloadPublic(receipt: GoogleReceipts, courseId: Int): CourseAudio {
        return remoteDataSource.courseDownloadPublic(receipt, courseId)
    }
}
