/*
 * Builds NavDirections for leaving the splash screen. The two splash-specific actions wrap their
 * action ids in argument-less ActionOnlyNavDirections. Every global action forwards its arguments
 * unchanged to MainDirections. The private constructor leaves the companion as the only entry
 * point.
 */
package com.zenlalin.michelthomasapp.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User

import java.util.Date

public class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionSplashFragmentToMainFeatureScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFeatureScreenFragment)

    public fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    public fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * Arguments pass through in declaration order; calling with none gives every flag false and
     * selectedCourseId -1.
     */
    public fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false,
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * url has no default and must be supplied; title defaults to an empty string.
     */
    public fun actionGlobalBrowserFragment(
      url: String,
      title: String = "",
    ): NavDirections = MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath may both be null; showHeading defaults to true.
     */
    public fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null,
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    /**
     * Defaults are language id 0, isBuyingCourse true and no user; the user argument may be null.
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
     * A null date is forwarded as is.
     */
    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
