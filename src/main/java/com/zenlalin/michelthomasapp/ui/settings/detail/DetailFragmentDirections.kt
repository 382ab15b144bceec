/*
 * Builds the navigation requests the detail screen can issue, each as a NavDirections holding an
 * action id and an argument Bundle. Only two actions use this screen's own ids. Every other
 * function forwards its arguments, with the same defaults, to MainDirections. The local
 * date-picker action keeps its optional Date in a private data class and writes it into a Bundle
 * only when the arguments are read.
 */
package com.zenlalin.michelthomasapp.ui.settings.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

/**
 * The private constructor means no instances are made; callers use only the companion functions.
 */
class DetailFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, so this navigation passes no arguments.
     */
    fun actionDetailFragmentToResetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_detailFragment_to_resetPasswordFragment)

    /**
     * Uses this screen's own date-picker action id, unlike actionGlobalToDatePickerFragment, which
     * takes its id from MainDirections.
     */
    fun actionDetailFragmentToDatePickerFragment(date: Date? = null): NavDirections =
        ActionDetailFragmentToDatePickerFragment(date)

    /**
     * The global actions from here on only delegate, so their ids and argument keys are defined in
     * MainDirections.
     */
    fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }

  /**
   * As a data class, two instances with equal dates compare equal.
   */
  private data class ActionDetailFragmentToDatePickerFragment(
    val date: Date? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailFragment_to_datePickerFragment

    /**
     * The getter builds a fresh Bundle on every read, so later changes to the Bundle do not carry
     * over.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // java.util.Date is Serializable but not Parcelable, so the else branch runs and stores the
      // date under "date", storing null when no date was given.
      if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
        result.putParcelable("date", this.date as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
        result.putSerializable("date", this.date as Serializable?)
      }
      return result
    }
  }
}
