/*
 * Builds the navigation directions that lead away from the sign-in screen. A navigation controller
 * consumes them through the action id and argument bundle. The two local actions carry their own
 * action ids. Every global action is forwarded unchanged to MainDirections, so this screen offers
 * the same factory calls as the shared graph. Callers take a direction from the companion
 * functions and hand it to navigation. The argument bundle is rebuilt each time it is read.
 */
package com.zenlalin.michelthomasapp.ui.registration.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

/**
 * The constructor is private, so the class only serves as a namespace for the companion factory
 * functions.
 */
class MtSignInFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with the same argument values are equal. It is private,
     * so it can only be created through the companion factory below.
     */
    private data class ActionMtSignInFragmentToLanguageChoiceFragment(
        val isBuyingCourse: Boolean = true,
        val userNavigatedFromSettings: Boolean = false,
        val selectedLanguageId: Int = 0,
        val navigateFromHome: Boolean = false,
        val user: User? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_mtSignInFragment_to_languageChoiceFragment

        /**
         * A new Bundle is built on every read. The keys must match the argument names the
         * language-choice destination reads back.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isBuyingCourse", this.isBuyingCourse)
            result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
            result.putInt("selectedLanguageId", this.selectedLanguageId)
            result.putBoolean("navigateFromHome", this.navigateFromHome)
            // The User type is checked at runtime to pick the Parcelable path or the Serializable
            // path. If User implements neither, no "user" key is written at all. In either branch
            // a null user is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            }
            return result
        }
    }

    companion object {
        /**
         * The forget-password action takes no arguments, so it carries only its action id.
         */
        public fun actionMtSignInFragmentToForgetPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mtSignInFragment_to_forgetPasswordFragment)

        /**
         * The defaults match the data class defaults. For example, a call with no arguments gives
         * isBuyingCourse true, both navigation flags false, selectedLanguageId 0 and user null.
         */
        public fun actionMtSignInFragmentToLanguageChoiceFragment(
            isBuyingCourse: Boolean = true,
            userNavigatedFromSettings: Boolean = false,
            selectedLanguageId: Int = 0,
            navigateFromHome: Boolean = false,
            user: User? = null
        ): NavDirections = ActionMtSignInFragmentToLanguageChoiceFragment(
                isBuyingCourse,
                userNavigatedFromSettings,
                selectedLanguageId,
                navigateFromHome,
                user
            )

        /**
         * The action id and bundle for this and each following global action come from
         * MainDirections.
         */
        public fun actionGlobalAuthentication(): NavDirections =
                MainDirections.actionGlobalAuthentication()

        public fun actionGlobalMtSignInFragment(): NavDirections =
                MainDirections.actionGlobalMtSignInFragment()

        /**
         * selectedCourseId defaults to -1, while the other integer defaults in this class are 0.
         */
        public fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false
        ): NavDirections =
                MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
                navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

        public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
                MainDirections.actionGlobalBrowserFragment(url, title)

        public fun actionGlobalToCharityListFragment(): NavDirections =
                MainDirections.actionGlobalToCharityListFragment()

        public fun actionGlobalToSettingsFragment(): NavDirections =
                MainDirections.actionGlobalToSettingsFragment()

        public fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
                assetPath)

        /**
         * The parameter order differs from the local language-choice action, which starts with
         * isBuyingCourse rather than navigateFromHome. Positional calls are therefore not
         * interchangeable between the two.
         */
        public fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
                selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

        /**
         * A call without arguments passes a null date through.
         */
        public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
                MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
