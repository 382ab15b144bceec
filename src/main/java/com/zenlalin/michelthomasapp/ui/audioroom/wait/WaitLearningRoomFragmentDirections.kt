/*
 * Returns NavDirections values that a NavController turns into a screen change: each pairs an
 * action id with the Bundle its destination reads. Only the move to the learning room is built
 * locally. Every global action is handed to MainDirections with the caller's arguments, so its id
 * and argument keys come from there.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.wait

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * Holds only companion functions and is never instantiated. The first opens the learning room with
 * the keys LearningRoomFragmentArgs reads; the others forward a global action to MainDirections.
 */
class WaitLearningRoomFragmentDirections private constructor() {
    /**
     * Private, so callers get an instance only through the companion function. Being a data class,
     * two instances with the same id and times compare equal.
     */
    private data class ActionWaitLearningRoomFragmentToLearningRoomFragment(
        val courseId: Int,
        val startTime: Float,
        val limitTime: Float
    ) : NavDirections {
        /**
         * NavController looks this id up from the current destination, so these directions apply
         * while the waiting screen is showing.
         */
        override val actionId: Int = R.id.action_waitLearningRoomFragment_to_learningRoomFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("courseId", this.courseId)
                result.putFloat("startTime", this.startTime)
                result.putFloat("limitTime", this.limitTime)
                return result
            }
    }

    companion object {
        /**
         * Nothing is checked here: any Int course id and any float times, negative ones included,
         * are passed on unchanged.
         */
        fun actionWaitLearningRoomFragmentToLearningRoomFragment(
            courseId: Int,
            startTime: Float,
            limitTime: Float
        ): NavDirections =
            ActionWaitLearningRoomFragmentToLearningRoomFragment(courseId, startTime, limitTime)

        fun actionGlobalAuthentication(): NavDirections =
            MainDirections.actionGlobalAuthentication()

        fun actionGlobalMtSignInFragment(): NavDirections =
            MainDirections.actionGlobalMtSignInFragment()

        /**
         * These defaults are applied here before forwarding, so callers that omit arguments get
         * false flags and selectedCourseId -1.
         */
        fun actionGlobalCourseDownloaderFragment(
            userNavigatedFromSettings: Boolean = false,
            navigateFromHome: Boolean = false,
            userNavigatedMainDownload: Boolean = false,
            selectedCourseId: Int = -1,
            isTrail: Boolean = false
        ): NavDirections =
            MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
                navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail
            )

        /**
         * url is required and title defaults to an empty string, the same default that
         * BrowserFragmentArgs uses for a missing title.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
            MainDirections.actionGlobalBrowserFragment(url, title)

        fun actionGlobalToCharityListFragment(): NavDirections =
            MainDirections.actionGlobalToCharityListFragment()

        fun actionGlobalToSettingsFragment(): NavDirections =
            MainDirections.actionGlobalToSettingsFragment()

        /**
         * html and assetPath default to null, title to an empty string and showHeading to true.
         */
        fun actionGlobalFactoidFragment(
            html: String? = null,
            title: String = "",
            showHeading: Boolean = true,
            assetPath: String? = null
        ): NavDirections =
            MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

        /**
         * isBuyingCourse defaults to true, while the other flags default to false.
         */
        fun actionGlobalToLanguageChoice(
            navigateFromHome: Boolean = false,
            selectedLanguageId: Int = 0,
            userNavigatedFromSettings: Boolean = false,
            isBuyingCourse: Boolean = true,
            user: User? = null
        ): NavDirections =
            MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
                userNavigatedFromSettings, isBuyingCourse, user
            )

        /**
         * date defaults to null, and the Date is passed on without conversion.
         */
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
            MainDirections.actionGlobalToDatePickerFragment(date)
    }
}
