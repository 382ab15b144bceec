/*
 * Navigation directions for the goals questionnaire screen; the private constructor leaves the
 * companion's factory functions as the only way to obtain them. Each function returns a
 * NavDirections holding an action id and, where needed, an argument Bundle for
 * NavController.navigate. Local actions are built here, while the global ones delegate unchanged
 * to MainDirections so that they can also be reached from this screen's directions.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class GoalsQuestionsFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same flag compare equal; it is private, so callers
   * see it only as NavDirections.
   */
  private data class ActionGoalsQuestionsFragmentToAddRemindersFragment(
    val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_goalsQuestionsFragment_to_addRemindersFragment

    /**
     * Builds a new Bundle on each read; the key must match the argument name the destination
     * reads, and it is written even when the flag keeps its false default.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  companion object {
    public
        /**
         * The questionnaire calls this without arguments, so the reminders screen receives
         * userNavigatedFromSettings as false.
         */
        fun actionGoalsQuestionsFragmentToAddRemindersFragment(userNavigatedFromSettings: Boolean
        = false): NavDirections =
        ActionGoalsQuestionsFragmentToAddRemindersFragment(userNavigatedFromSettings)

    /**
     * These two actions carry no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    public fun actionGoalsQuestionsFragmentToMtLoginMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goalsQuestionsFragment_to_mtLoginMainFragment)

    public fun actionGoalsQuestionsFragmentToCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goalsQuestionsFragment_to_createAccountFragment)

    public
        fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    public
        fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    public
        /**
         * Forwards all five arguments in the same order; selectedCourseId defaults to -1 and every
         * flag to false.
         */
        fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    public
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    public
        fun actionGlobalToCharityListFragment(): NavDirections = MainDirections.actionGlobalToCharityListFragment()

    public
        fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

    public
        /**
         * html and assetPath default to null while showHeading defaults to true, and all four are
         * passed through as given.
         */
        fun actionGlobalFactoidFragment(html: String? = null, title: String = "", showHeading: Boolean =
        true, assetPath: String? = null): NavDirections = MainDirections.actionGlobalFactoidFragment(html,
        title, showHeading, assetPath)

    public
        /**
         * Forwards its five arguments to MainDirections; isBuyingCourse defaults to true and user
         * to null.
         */
        fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0,
        userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? =
        null): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    public
        fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections = MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
