/*
 * Lets this fragment start the app's global navigation actions. Each function passes its arguments
 * unchanged to the MainDirections function of the same name. The default values declared here
 * apply whenever a caller leaves an argument out. The private constructor means the companion
 * functions are the only way to use the class.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder.add

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class AddRemindersFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * Called with no arguments, this passes three false flags, selectedCourseId -1 and isTrail
     * false.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false,
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings, navigateFromHome,
        userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * Only url is required, and title falls back to an empty string.
     */
    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

    /**
     * Both html and assetPath may be left null, and showHeading is true unless a caller turns it
     * off.
     */
    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null,
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse is true by default, while the other flags are false, selectedLanguageId is 0
     * and user is null.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null,
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * A null date is passed on to MainDirections as it is.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
