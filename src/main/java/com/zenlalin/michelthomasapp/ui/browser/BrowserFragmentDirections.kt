/*
 * Routes navigation requests from the browser screen to the app's global actions. Each companion
 * function forwards its arguments unchanged to the matching MainDirections function and returns
 * its NavDirections. The defaults here mirror what callers get when they omit an argument. The
 * private constructor leaves the companion as the only entry point.
 */
package com.zenlalin.michelthomasapp.ui.browser

import androidx.navigation.NavDirections

import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User

import java.util.Date

/**
 * Holds no state; every function is a pure pass-through, so changing a default here changes only
 * callers of this class, not MainDirections callers.
 */
class BrowserFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

        /**
         * Defaults mean no course selected, shown by selectedCourseId -1, and every
         * navigation-origin flag false.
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
         * Only url is required; title may be omitted.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath both default to null; callers normally pass one of them, as
         * CharityFragment does with assetPath only. The heading is shown unless showHeading is
         * false.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(
            html,
            title,
            showHeading,
            assetPath
        )

        /**
         * Unlike the other flags, isBuyingCourse defaults to true, and selectedLanguageId defaults
         * to 0 rather than -1.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections = MainDirections.actionGlobalToLanguageChoice(
            navigateFromHome,
            selectedLanguageId,
            userNavigatedFromSettings,
            isBuyingCourse,
            user
        )

        /**
         * A null date is forwarded as is when no initial date is given.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
