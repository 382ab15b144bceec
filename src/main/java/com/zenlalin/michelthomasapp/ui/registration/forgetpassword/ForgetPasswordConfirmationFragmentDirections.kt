/*
 * Gives the confirmation screen a typed set of navigation actions. Every function forwards its
 * arguments unchanged to the matching MainDirections function and returns that NavDirections, so
 * the screen can reach the global destinations without referring to MainDirections. The class
 * holds no state. Callers use only the companion functions, in any order.
 */
package com.zenlalin.michelthomasapp.ui.registration.forgetpassword

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor means nothing creates an instance, so the companion functions are the
 * only way in.
 */
class ForgetPasswordConfirmationFragmentDirections private constructor() {
    companion object {

        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

        /**
         * With no arguments, this forwards false for every flag and -1 for selectedCourseId.
         */
        fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false
        ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings,
            navigateFromHome,
            userNavigatedMainDownload,
            selectedCourseId,
            isTrail
        )

        /**
         * url has no default and must be given, while title falls back to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath are both nullable and default to null, so a caller sets whichever
         * source it has.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

        /**
         * isBuyingCourse defaults to true while the other flags default to false, so a bare call
         * forwards a buying-course request with language id 0 and no user.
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
         * A call with no argument forwards a null date.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
