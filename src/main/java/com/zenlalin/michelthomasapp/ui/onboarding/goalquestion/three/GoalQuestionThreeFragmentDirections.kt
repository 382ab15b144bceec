/*
 * Gives this screen the app-wide navigation actions. Each function forwards its arguments
 * unchanged to the matching MainDirections function and returns that NavDirections. The private
 * constructor leaves the companion functions as the only way in. Defaults declared here apply
 * whenever a caller leaves out an argument, so these values are the ones passed on.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class GoalQuestionThreeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAuthentication(): NavDirections =
            MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections =
            MainDirections.actionGlobalMtSignInFragment()

        /**
         * selectedCourseId defaults to -1, not 0, and the other four flags default to false.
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

        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections =
            MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections =
            MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath default to null, so a call with no arguments forwards both as null,
         * with an empty title and showHeading true.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(
            html,
            title, showHeading, assetPath
        )

        /**
         * isBuyingCourse is the only flag here that defaults to true, so a bare call forwards true
         * for it and false for the other two flags.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections = MainDirections.actionGlobalToLanguageChoice(
            navigateFromHome,
            selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user
        )

        /**
         * With no date given, null is forwarded.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
