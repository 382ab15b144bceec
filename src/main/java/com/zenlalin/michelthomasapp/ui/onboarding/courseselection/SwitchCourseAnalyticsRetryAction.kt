/*
 * Requests the profile with a purchase recheck as its completion, and records a SwitchCourse event
 * carrying the id of the course now selected in the pager.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.os.Bundle
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent

/** Refreshes the profile, then logs SwitchCourse for the course matching the selected product. */
internal class SwitchCourseAnalyticsRetryAction(private val fragment: CourseSelectionScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.getProfile { fragment.checkingPurchaseToDownloadData() }
        fragment.language?.courses?.firstOrNull {
            // getOrNull keeps an out-of-range pager index from throwing; it yields null, so no
            // course matches and no event is sent.
            it.skuAndroid == fragment.adapter?.items?.getOrNull(fragment.binding.pager.currentItem)?.productId
        }?.let { course ->
            FirebaseAnalyticsUtil.logEvent(FirebaseEvent.SwitchCourse, Bundle().apply { putInt("course_id", course.id) })
        }
    }
}
