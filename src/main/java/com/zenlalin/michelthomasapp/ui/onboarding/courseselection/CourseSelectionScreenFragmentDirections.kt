/*
 * Collects the navigation actions that the course selection screen can fire. One action is local
 * and carries no arguments: it targets the goal screen through a fixed action id. Every other
 * method passes its parameters unchanged to the method of the same name on MainDirections, so
 * their defaults and argument order must stay in step with it. Because the constructor is private,
 * the companion functions are the only way in.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class CourseSelectionScreenFragmentDirections private constructor() {
  companion object {
    fun actionCourseSelectionScreenFragmentToGoalScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_courseSelectionScreenFragment_to_goalScreenFragment)

    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * Arguments are forwarded by position, so reordering these parameters without matching
     * MainDirections would silently swap the two leading Booleans.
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

    fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * The default selectedLanguageId here is 0, whereas CourseSelectionScreenFragmentArgs defaults
     * its selectedLanguageId to -1, so callers that rely on defaults get different values.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
