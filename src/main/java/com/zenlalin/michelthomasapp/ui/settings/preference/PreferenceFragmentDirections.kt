/*
 * Builds `NavDirections` for navigating away from the preference screen. Two private data classes
 * each pair an action id with a `Bundle` holding one boolean flag. The companion returns them only
 * as `NavDirections`, and the global actions are passed straight through to `MainDirections`. The
 * private constructor means the class is used only through its companion.
 */
package com.zenlalin.michelthomasapp.ui.settings.preference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class PreferenceFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same flag are equal. The flag defaults to false.
     */
    private data class ActionPreferenceFragmentToRemindersFragment(
        val userNavigatedFromSettings: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_preferenceFragment_to_remindersFragment

        override val arguments: Bundle
            get() {
                // A new `Bundle` is built on each access. The key string must match the argument
                // name the reminders destination reads, or the flag is lost.
                val result = Bundle()
                result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
                return result
            }
    }

    private data class ActionGlobalThemeModeFragment(
        val userNavigatedFromSettings: Boolean = false,
    ) : NavDirections {
        /**
         * A global action id, so this direction works from any destination in the graph, not only
         * from this screen.
         */
        override val actionId: Int = R.id.action_global_themeModeFragment

        override val arguments: Bundle
            get() {
                // Same key as the reminders action, so both destinations read the flag under one
                // name.
                val result = Bundle()
                result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
                return result
            }
    }

    companion object {
        /**
         * The return type hides the private class. Calling this with true gives `actionId`
         * `action_preferenceFragment_to_remindersFragment` and arguments
         * `{userNavigatedFromSettings=true}`.
         */
        fun actionPreferenceFragmentToRemindersFragment(userNavigatedFromSettings: Boolean =
                false): NavDirections = ActionPreferenceFragmentToRemindersFragment(userNavigatedFromSettings)

        fun actionGlobalThemeModeFragment(userNavigatedFromSettings: Boolean = false): NavDirections =
                ActionGlobalThemeModeFragment(userNavigatedFromSettings)

        /**
         * From here on, each factory only forwards to `MainDirections` and adds no arguments of
         * its own.
         */
        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections =
                MainDirections.actionGlobalMtSignInFragment()

        /**
         * The five defaults are passed on unchanged and in the same order, so an argument left out
         * here gets the value written in this signature.
         */
        fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false,
        ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings, navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

        /**
         * `url` has no default and must always be given. `title` falls back to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
                MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections =
                MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections =
                MainDirections.actionGlobalToSettingsFragment()

        /**
         * `html` and `assetPath` are nullable and default to null, while `showHeading` defaults to
         * true.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null,
        ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

        /**
         * A null `user` is passed on as is.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null,
        ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

        /**
         * A null `date` is forwarded unchanged.
         */
        fun actionGlobalToDatePickerFragment(`date`: Date? = null): NavDirections =
                MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
