/*
 * Gives this screen the app-wide navigation actions by forwarding each call to MainDirections with
 * the same arguments, in the same order. The defaults declared here apply whenever a caller leaves
 * out an argument. Because every argument is passed on explicitly, MainDirections never uses its
 * own defaults for these calls.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.four

import androidx.navigation.NavDirections

import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User

import java.util.Date

/**
 * The private constructor blocks instances, so only the companion functions are usable.
 */
class GoalQuestionFourFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAuthentication(): NavDirections =
                MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections =
                MainDirections.actionGlobalMtSignInFragment()

        /**
         * Arguments are passed by position, so reordering parameters here or in MainDirections
         * would quietly swap the same-typed booleans. For example, selectedCourseId = 5 alone
         * forwards false, false, false, 5, false.
         */
        fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false
        ): NavDirections =
                MainDirections.actionGlobalCourseDownloaderFragment(
                    userNavigatedFromSettings,
                    navigateFromHome,
                    userNavigatedMainDownload,
                    selectedCourseId,
                    isTrail
                )

        /**
         * url is required, and title falls back to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
                MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections =
                MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections =
                MainDirections.actionGlobalToSettingsFragment()

        /**
         * Calling with only title = "X" forwards null, "X", true, null, so no html and no asset
         * path is given.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections =
                MainDirections.actionGlobalFactoidFragment(
                    html,
                    title,
                    showHeading,
                    assetPath
                )

        /**
         * Unlike the other boolean flags, isBuyingCourse defaults to true, and the user defaults
         * to null.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections =
                MainDirections.actionGlobalToLanguageChoice(
                    navigateFromHome,
                    selectedLanguageId,
                    userNavigatedFromSettings,
                    isBuyingCourse,
                    user
                )

        /**
         * With no argument, this forwards a null date.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
                MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
