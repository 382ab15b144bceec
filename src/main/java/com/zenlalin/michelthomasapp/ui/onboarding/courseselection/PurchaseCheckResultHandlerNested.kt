/*
 * Routes a non-null purchase-check result either to the post-purchase dialog or to next(), with
 * the choice made inside nested runOnUiThread blocks.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.utils.Resource

/**
 * Same logic as PurchaseCheckResultHandler but with double runOnUiThread.
 */
internal class PurchaseCheckResultHandlerNested(
    private val fragment: CourseSelectionScreenFragment,
    private val isTrail: Boolean,
    private val courses: List<Course>,
    private val jsonString: GoogleReceipts,
) : (Resource<Boolean>) -> Unit {
    override fun invoke(result: Resource<Boolean>) {
        // Null data skips both branches entirely.
        result.data?.let { isSuccess ->
            fragment.runOnUiThread {
                fragment.runOnUiThread {
                    // Only a non-trial check with isPurchased already true shows the dialog; a
                    // trial always goes to next().
                    if (!isTrail && fragment.isPurchased) {
                        fragment.showDialogAfterPurchase(isSuccess, isTrail, courses, jsonString)
                    } else {
                        fragment.next(isSuccess, isTrail, courses, jsonString)
                    }
                }
            }
        }
    }
}
