/*
 * Gives this fragment access to the app's global navigation actions. Each method forwards its
 * arguments unchanged to MainDirections and returns the resulting NavDirections. The private
 * constructor leaves the companion object as the only way in.
 */
package com.zenlalin.michelthomasapp.ui.settings.resetpassword

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * When callers omit arguments, the three flags are false and selectedCourseId is -1.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * Both html and assetPath may be null; title defaults to empty and showHeading to true.
     */
    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * Unlike the other flags, isBuyingCourse defaults to true; selectedLanguageId defaults to 0
     * and user to null.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections =
        MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * A null date is passed straight through when no date is given.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
