/*
 * Starts a profile refresh whose completion rechecks purchases, then logs an analytics event for
 * the course on the current pager page.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.os.Bundle
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent

/** Refreshes the profile, then logs SwitchCourse for the course matching the selected product. */
internal class SwitchCourseAnalyticsAction(private val fragment: CourseSelectionScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.getProfile { fragment.checkingPurchaseToDownloadData() }
        fragment.language?.courses?.firstOrNull {
            // Each course's Android SKU is compared with the productId of the adapter item at the
            // pager's index; a missing language, item or match logs nothing.
            it.skuAndroid == fragment.adapter?.items?.getOrNull(fragment.binding.pager.currentItem)?.productId
        }?.let { course ->
            FirebaseAnalyticsUtil.logEvent(FirebaseEvent.SwitchCourse, Bundle().apply { putInt("course_id", course.id) })
        }
    }
}
