/*
 * Holds the navigation actions for the reset-request screen. One action is local: it carries only
 * the id of the step to the confirmation screen, with no arguments. Every other function forwards
 * its arguments unchanged to the matching MainDirections function. These give the same global
 * reach as the confirmation screen's directions class. Nothing is stored, so any call can be made
 * at any time.
 */
package com.zenlalin.michelthomasapp.ui.registration.forgetpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ForgetPasswordFragmentDirections private constructor() {
    companion object {

        /**
         * ActionOnlyNavDirections wraps just the action id with an empty argument set.
         * ForgetPasswordFragment calls this after a successful request.
         */
        fun actionForgetPasswordFragmentToForgetConfirmationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_forgetPasswordFragment_to_forgetConfirmationFragment)

        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

        /**
         * A bare call forwards false for each flag and -1 for selectedCourseId.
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
         * Only url is required, and title defaults to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

        /**
         * The nullable html and assetPath both default to null.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

        /**
         * Unlike the other flags, isBuyingCourse defaults to true. The user defaults to null and
         * the language id to 0.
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
         * The date is optional and forwarded as null when left out.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
