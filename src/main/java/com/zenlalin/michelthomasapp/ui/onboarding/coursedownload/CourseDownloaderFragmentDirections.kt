/*
 * Builds the NavDirections for each navigation action that can be taken from the course downloader
 * screen. Only the goal-screen action is built here from its own resource id. Every other function
 * passes its arguments unchanged to the function of the same name in MainDirections, so those
 * global actions and their defaults are resolved there. The private constructor leaves the
 * companion object as the only entry point.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.coursedownload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class CourseDownloaderFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries no arguments, so the goal screen receives an empty
         * argument set.
         */
        fun actionCourseDownloaderFragmentToGoalScreenFragment(): NavDirections =
		ActionOnlyNavDirections(R.id.action_courseDownloaderFragment_to_goalScreenFragment)

        fun actionGlobalAuthentication(): NavDirections =
		MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections =
		MainDirections.actionGlobalMtSignInFragment()

        /**
         * These defaults match CourseDownloaderFragmentArgs, so leaving out a parameter gives the
         * same value fromBundle would read for a missing key, such as selectedCourseId -1.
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
		    isTrail)

        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
		MainDirections.actionGlobalBrowserFragment(
		    url,
		    title)

        fun actionGlobalToCharityListFragment(): NavDirections =
		MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections =
		MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath may be null. title defaults to an empty string and showHeading to
         * true, and all four values go to MainDirections as they are.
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
         * selectedLanguageId defaults to 0 here, unlike selectedCourseId, which defaults to -1.
         * user may be null and is passed on unchanged.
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

        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections = MainDirections.actionGlobalToDatePickerFragment(
            date
        )
    }
}
