/*
 * Builds the NavDirections objects that a navigation controller uses to leave the settings screen.
 * The private constructor leaves the companion object as the only entry point. Most local actions
 * return an ActionOnlyNavDirections that carries just an action id. The language-choice action
 * returns a private data class that packs its five fields into a Bundle. The global actions pass
 * their arguments straight through to MainDirections.
 */
package com.zenlalin.michelthomasapp.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

class SettingsFragmentDirections private constructor() {
  /**
   * Holds the language-choice arguments until navigation reads them, and as a data class it
   * compares equal when all five fields match.
   */
  private data class ActionSettingsFragmentToLanguageChoiceFragment(
    val userNavigatedFromSettings: Boolean = false,
    val isBuyingCourse: Boolean = true,
    val selectedLanguageId: Int = 0,
    val navigateFromHome: Boolean = false,
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_languageChoiceFragment

    /**
     * A new Bundle is built on each read, and its keys must match the argument names the
     * destination reads. If User is neither Parcelable nor Serializable, no "user" entry is
     * written at all.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
      result.putBoolean("isBuyingCourse", this.isBuyingCourse)
      result.putInt("selectedLanguageId", this.selectedLanguageId)
      result.putBoolean("navigateFromHome", this.navigateFromHome)
      // The check is made on the class, not the instance, so a null user is still stored under the
      // "user" key, as a null value.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable?)
      }
      return result
    }
  }

  companion object {
    public fun actionSettingsFragmentToDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_detailFragment)

    public fun actionSettingsFragmentToPreferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_preferenceFragment)

    /**
     * The defaults match the data class, so a call with no arguments yields isBuyingCourse true
     * and selectedLanguageId 0.
     */
    public fun actionSettingsFragmentToLanguageChoiceFragment(
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      selectedLanguageId: Int = 0,
      navigateFromHome: Boolean = false,
      user: User? = null
    ): NavDirections = ActionSettingsFragmentToLanguageChoiceFragment(
        userNavigatedFromSettings, isBuyingCourse, selectedLanguageId, navigateFromHome, user)

    public fun actionSettingsFragmentToGoalPreferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_goalPreferenceFragment)

    public fun actionSettingsFragmentToFaqListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_faqListFragment)

    /**
     * This and the following global actions forward their arguments unchanged to MainDirections,
     * in the same order.
     */
    public fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * selectedCourseId defaults to -1 rather than 0, unlike selectedLanguageId in the
     * language-choice actions.
     */
    public fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(
        userNavigatedFromSettings, navigateFromHome, userNavigatedMainDownload, selectedCourseId,
        isTrail)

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
     * navigateFromHome comes first here, while the local language-choice action takes
     * userNavigatedFromSettings first, so passing arguments by position can swap the Boolean
     * values between the two.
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
     * A null date is passed through unchanged when none is given.
     */
    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
