/*
 * Each companion function passes its arguments unchanged to the MainDirections factory of the same
 * name and returns that NavDirections. This lets the second goal-question screen reach the app's
 * global navigation actions through its own directions type. The private constructor means the
 * class is used only through its companion.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class GoalQuestionTwoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * All five values go through by position, so this order must match MainDirections' parameter
     * order. Swapping two of the Boolean flags would still compile but would pass the wrong flag.
     */
    fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath both default to null and are passed as they are, with no check that
     * either one is set.
     */
    fun actionGlobalFactoidFragment(html: String? = null, title: String = "",
        showHeading: Boolean = true, assetPath: String? = null): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse defaults to true, unlike the other flags here, which default to false.
     */
    fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0,
        userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? =
        null): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
