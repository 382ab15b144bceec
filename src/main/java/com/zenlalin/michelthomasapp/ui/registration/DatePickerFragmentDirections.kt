/*
 * Lists the global navigation actions that can be reached from the date picker screen. Each
 * function passes its arguments straight to the MainDirections function of the same name. Each one
 * returns that function's NavDirections unchanged. The private constructor means callers can use
 * only the companion functions. The default values here, such as selectedCourseId -1 and
 * isBuyingCourse true, apply only when a caller leaves that argument out.
 */
package com.zenlalin.michelthomasapp.ui.registration

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class DatePickerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * The first four arguments are passed by position and only isTrail by name. The four
     * positional values must stay in the same order as the parameters MainDirections expects.
     */
    fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail = isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    fun actionGlobalFactoidFragment(html: String? = null, title: String = "",
        showHeading: Boolean = true, assetPath: String? = null): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * The first four values are passed by position and user by name, so the positional order must
     * match MainDirections.
     */
    fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0,
        userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? =
            null): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user = user)

    /**
     * A null date opens the picker with no preset, because DatePickerFragment only calls setTime
     * for a non-null argument.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
