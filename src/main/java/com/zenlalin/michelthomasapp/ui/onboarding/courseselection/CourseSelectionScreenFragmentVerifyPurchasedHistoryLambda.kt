/*
 * Reacts to the result of checking purchase history on the course selection screen. Loading
 * emissions do nothing, and any other status hides the loading bar and re-enables the bottom
 * buttons. When data is present and the status is success, each receipt token is consumed through
 * billing if the session is logged in; otherwise the receipts are stored in the session. Courses
 * from every returned purchase are then added to session.purchasedCourseIds before
 * currentSelectedCourse runs.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.view.View
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.LanguagePurchase
import com.zenlalin.michelthomasapp.models.ReceiptBody
import com.zenlalin.michelthomasapp.utils.Resource
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of verifying the purchase history; loading states are ignored
 */
internal class CourseSelectionScreenFragmentVerifyPurchasedHistoryLambda(
  private val fragment: CourseSelectionScreenFragment,
  private val receipts: List<ReceiptBody>
) : Lambda<Unit>(1), (Resource<List<Pair<LanguagePurchase, GoogleReceipts>>?>) -> Unit {

  override fun invoke(response: Resource<List<Pair<LanguagePurchase, GoogleReceipts>>?>) {
    if (response.status != Resource.Status.LOADING) {
      val value = response.data
      if (value != null) {
        with(fragment) {
          // Receipt handling needs SUCCESS, but the course ids below are merged for any
          // non-loading status that still carries data.
          if (response.status == Resource.Status.SUCCESS) {
            if (session.isLoggedIn) {
              receipts.forEach {
                billing.consume(it.token)
              }
            } else {
              session.addPurchasedReceipt(receipts)
            }
          }
          binding.run {
            loadingBar.visibility = View.GONE
            bottomButtonsEnableOrDisable(true)
          }

          val purchasedCourses = ArrayList<Course>()

          value.forEach {
            purchasedCourses.addAll(it.first.courses)
          }
          session.purchasedCourseIds += purchasedCourses.map { it.id }
          currentSelectedCourse()
        }
      } else {
        with(fragment) {
          binding.run {
            loadingBar.visibility = View.GONE
            bottomButtonsEnableOrDisable(true)
          }
        }
      }
    }
  }
}
