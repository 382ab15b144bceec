/*
 * Gives the charity list screen the app's global navigation actions. Each call forwards to
 * MainDirections and returns its NavDirections, ready to pass to a NavController. Default values
 * let callers leave out arguments.
 */
package com.zenlalin.michelthomasapp.ui.charity.charitylist

import androidx.navigation.NavDirections

import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User

import java.util.Date

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class CharityListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

        /**
         * The arguments go to MainDirections by position, so they must keep this order; reordering
         * either list would send values to the wrong arguments.
         */
        fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false
        ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings,
            navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail
        )

        /**
         * Only url is needed; title defaults to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections =
            MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath can both be left null; which content is shown is left to the
         * destination.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

        /**
         * The five arguments also go on by position, including the nullable User, which defaults
         * to null.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections = MainDirections.actionGlobalToLanguageChoice(
            navigateFromHome, selectedLanguageId,
            userNavigatedFromSettings, isBuyingCourse, user
        )

        /**
         * date can be null, and that null is passed through unchanged.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
