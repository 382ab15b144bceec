/*
 * Lists the navigation actions reachable from the factoid screen. Each function forwards its
 * arguments unchanged to the same-named function on MainDirections and returns the resulting
 * NavDirections. The private constructor means only the companion functions are used. Callers pass
 * just the arguments they need and rely on the defaults declared here.
 */
package com.zenlalin.michelthomasapp.ui.factorid

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class FactoidFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalMtSignInFragment()

    /**
     * selectedCourseId defaults to -1, while the boolean flags default to false.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * url has no default and must be supplied; title defaults to "".
     */
    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToSettingsFragment()

    /**
     * These defaults match FactoidFragmentArgs, so an argument left out here reads back with the
     * same value on the factoid screen.
     */
    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalFactoidFragment(html, title,
        showHeading, assetPath)

    /**
     * Unlike the other flags, isBuyingCourse defaults to true, and selectedLanguageId defaults to
     * 0.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * date may be null, and null is the default.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
