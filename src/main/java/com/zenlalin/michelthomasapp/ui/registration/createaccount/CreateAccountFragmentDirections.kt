/*
 * Builds the NavDirections used to navigate away from the create-account screen. Each global
 * action hands its arguments, defaults included, unchanged to the matching MainDirections
 * function, so it behaves the same from here as from anywhere else. The two actions specific to
 * this screen wrap a resource action id in ActionOnlyNavDirections and carry no arguments. The
 * private constructor leaves the companion functions as the only entry points.
 */
package com.zenlalin.michelthomasapp.ui.registration.createaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class CreateAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * Defaults mirror the MainDirections ones, so a bare call such as
     * actionGlobalCourseDownloaderFragment() passes false, false, false, -1 and false through as
     * they are.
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
     * Both html and assetPath may be null; this wrapper passes them on without checking them, so
     * any choice between them happens at the destination.
     */
    fun actionGlobalFactoidFragment(html: String? = null, title: String = "",
        showHeading: Boolean = true, assetPath: String? = null): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false,
        selectedLanguageId: Int = 0, userNavigatedFromSettings: Boolean = false,
        isBuyingCourse: Boolean = true, user: User? = null): NavDirections =
        MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle, so the age verification screen
     * receives nothing from here.
     */
    fun actionCreateAccountFragmentToAgeVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAccountFragment_to_ageVerificationFragment)

    fun actionCreateAccountFragmentToMtSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAccountFragment_to_mtSignInFragment)
  }
}
