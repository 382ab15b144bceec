/*
 * Lists the navigation actions reachable from this screen, each forwarding its arguments unchanged
 * to the matching MainDirections function and returning the NavDirections built there. The private
 * constructor leaves only the companion functions usable. Defaults written here are applied before
 * forwarding, so a call with no arguments passes exactly these values on.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class GoalQuestionOneFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * With no arguments this forwards (false, false, false, -1, false): every flag false and
     * selectedCourseId -1.
     */
    fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * url has no default and must always be supplied; title defaults to an empty string.
     */
    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath default to null and showHeading to true, so a bare call forwards (null,
     * "", true, null).
     */
    fun actionGlobalFactoidFragment(html: String? = null, title: String = "", showHeading: Boolean =
        true, assetPath: String? = null): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse defaults to true, unlike the other two flags, which default to false;
     * selectedLanguageId defaults to 0 and user to null.
     */
    fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0,
        userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? =
        null): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * With no argument a null date is forwarded.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
