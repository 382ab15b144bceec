/*
 * Exposes the app's global navigation actions to code in this package by passing each call,
 * arguments unchanged, to the matching factory in MainDirections and returning the NavDirections
 * it builds. The class holds no state and cannot be instantiated, so callers reach the actions
 * only through the companion object. The default values are declared here, so a caller who leaves
 * out an argument forwards these defaults.
 */
package com.zenlalin.michelthomasapp.ui.thememodel

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor blocks instantiation, leaving the companion functions as the only entry
 * points.
 */
class ThemeModeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * When every argument is left out, this forwards false for all four flags and -1 as
     * selectedCourseId.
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
  }
}
