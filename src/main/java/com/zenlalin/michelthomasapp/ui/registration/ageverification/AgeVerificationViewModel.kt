/*
 * Holds a Session and three repositories and offers verify, which processes Google receipts inside
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. The caller passes in a
 * Billing instance and learns the result only through the callback, which runs at most once per
 * launch.
 */
package com.zenlalin.michelthomasapp.ui.registration.ageverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.utils.Session

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AgeVerificationViewModel(
    val session: Session,
    val courseRepository: CourseRepository,
    val audioRepository: AudioRepository,
    val inAppPurchaseRepository: InAppPurchaseRepository
) : ViewModel() {

    // Consumes each purchase and verifies it through the repository; any failure reports false.
    fun verify(recipes: List<GoogleReceipts>, callback: (Boolean) -> Unit, billing: Billing): Job = viewModelScope.launch {
        try {
            // Receipts are handled in list order. A throw part-way leaves the earlier ones
            // consumed and verified and skips the rest, and an empty list reports true at once.
            recipes.forEach { receipts ->
                billing.consume(receipts.receiptBody.token)
                inAppPurchaseRepository.verify(receipts)
            }
            callback(true)
        } catch (throwable: Throwable) {
            callback(false)
        }
    }
}
