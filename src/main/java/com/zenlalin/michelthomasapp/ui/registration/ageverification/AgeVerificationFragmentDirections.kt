/*
 * Exposes every app-wide navigation action for this screen as a NavDirections factory, and each
 * factory forwards its arguments to the matching MainDirections function. The private constructor
 * makes the companion functions the only entry point. The defaults here apply when a caller leaves
 * an argument out, and every argument is then passed on to MainDirections explicitly.
 */
package com.zenlalin.michelthomasapp.ui.registration.ageverification

import androidx.navigation.NavDirections

import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User

import java.util.Date

class AgeVerificationFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * With no arguments this passes three false flags, selectedCourseId -1 and isTrail false, in
     * that order.
     */
    public fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false,
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath both default to null and are passed through as given; showHeading
     * defaults to true.
     */
    public fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null,
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    /**
     * Unlike the other flags here, isBuyingCourse defaults to true; user stays null unless
     * supplied.
     */
    public fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null,
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * A null date is forwarded unchanged.
     */
    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
