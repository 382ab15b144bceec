/*
 * Builds the NavDirections used to leave the language choice screen. One action, to course
 * selection, is defined here and packs its three values into a Bundle. The other functions forward
 * to the matching MainDirections global actions with the same parameters and defaults, so callers
 * can reach every destination from this one object.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.languagechoice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class LanguageChoiceFragmentDirections private constructor() {
  /**
   * `selectedLanguageId` defaults to -1 here but to 0 in LanguageChoiceFragmentArgs, so course
   * selection receives -1 when no language is given.
   */
  private data class ActionLanguageChoiceFragmentToCourseSelectionScreenFragment(
    val userNavigatedFromSettings: Boolean = false,
    val selectedLanguageId: Int = -1,
    val navigateFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_languageChoiceFragment_to_courseSelectionScreenFragment

    /**
     * A new Bundle is built on every access; these key strings are what the course selection
     * screen reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
      result.putInt("selectedLanguageId", this.selectedLanguageId)
      result.putBoolean("navigateFromHome", this.navigateFromHome)
      return result
    }
  }

  companion object {
    /**
     * Returns the private action typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    fun actionLanguageChoiceFragmentToCourseSelectionScreenFragment(
      userNavigatedFromSettings: Boolean = false,
      selectedLanguageId: Int = -1,
      navigateFromHome: Boolean = false
    ): NavDirections =
        ActionLanguageChoiceFragmentToCourseSelectionScreenFragment(userNavigatedFromSettings,
        selectedLanguageId, navigateFromHome)

    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * Values are passed positionally, so this parameter order is what MainDirections receives.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * `url` has no default and must be supplied; `title` defaults to an empty string.
     */
    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections = MainDirections.actionGlobalToSettingsFragment()

    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * Reopens the language choice screen with defaults matching LanguageChoiceFragmentArgs, though
     * its parameters come in a different order, starting with navigateFromHome.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
