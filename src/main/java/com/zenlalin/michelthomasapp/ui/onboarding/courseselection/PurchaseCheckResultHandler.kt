/*
 * Routes a purchase-check result to one of two fragment methods on the UI thread, passing along
 * the trial flag, course list and receipts captured at construction.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.utils.Resource

/**
 * Purchase check callback: when a result is present, showDialogAfterPurchase() if not a trial and already
 * purchased, otherwise next().
 */
internal class PurchaseCheckResultHandler(
    private val fragment: CourseSelectionScreenFragment,
    private val isTrail: Boolean,
    private val courses: List<Course>,
    private val jsonString: GoogleReceipts,
) : (Resource<Boolean>) -> Unit {
    override fun invoke(result: Resource<Boolean>) {
        // A result with null data is dropped, and nothing runs.
        result.data?.let { isSuccess ->
            fragment.runOnUiThread {
                // isPurchased is read when the posted block runs, not when the handler was
                // created.
                if (!isTrail && fragment.isPurchased) {
                    fragment.showDialogAfterPurchase(isSuccess, isTrail, courses, jsonString)
                } else {
                    fragment.next(isSuccess, isTrail, courses, jsonString)
                }
            }
        }
    }
}
