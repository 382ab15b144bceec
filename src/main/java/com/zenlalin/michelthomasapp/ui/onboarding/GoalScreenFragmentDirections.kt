/*
 * Builds NavDirections for each navigation action reachable from the goal screen. Its two local
 * actions are argument-less ActionOnlyNavDirections. The global actions forward their arguments
 * unchanged and in order to MainDirections. The private constructor leaves the companion functions
 * as the only way in, and the optional argument defaults are repeated here so callers can omit
 * them.
 */
package com.zenlalin.michelthomasapp.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class GoalScreenFragmentDirections private constructor() {
  companion object {
    public fun actionGoalScreenFragmentToGoalsQuestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goalScreenFragment_to_goalsQuestionsFragment)

    public fun actionGoalScreenFragmentToCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goalScreenFragment_to_createAccountFragment)

    public fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * selectedCourseId defaults to -1 and every flag to false; all five values pass through in
     * declaration order.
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
     * url is required, while title defaults to an empty string.
     */
    public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath may both be null, and showHeading defaults to true.
     */
    public fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null,
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse defaults to true, unlike the other flags, and user may be null.
     */
    public fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null,
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * date is nullable and defaults to null.
     */
    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
