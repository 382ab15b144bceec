/*
 * Builds the navigation targets that leave the main feature screen. There is one local action to
 * language choice that carries five arguments, one local action to the login screen with no
 * arguments, and a set of global actions that simply forward to MainDirections. A caller passes
 * the returned NavDirections to a NavController. The private constructor means every entry point
 * is reached through the companion object.
 */
package com.zenlalin.michelthomasapp.ui.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

class MainFeatureScreenFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same five values compare equal. The constructor
   * defaults repeat the defaults of the companion factory.
   */
  private data class ActionMainFeatureScreenFragmentToLanguageChoiceFragment(
    public val userNavigatedFromSettings: Boolean = false,
    public val isBuyingCourse: Boolean = true,
    public val selectedLanguageId: Int = 0,
    public val navigateFromHome: Boolean = false,
    public val user: User? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mainFeatureScreenFragment_to_languageChoiceFragment

    /**
     * A new Bundle is built each time this is read. Its keys are the argument names the
     * destination reads back.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean("isBuyingCourse", this.isBuyingCourse)
        result.putInt("selectedLanguageId", this.selectedLanguageId)
        result.putBoolean("navigateFromHome", this.navigateFromHome)
        // User is stored through whichever interface it implements, with Parcelable checked first.
        // If it implements neither, no "user" key is written at all. A null user is still written
        // as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public
        /**
         * With only selectedLanguageId = 3 given, the bundle holds userNavigatedFromSettings
         * false, isBuyingCourse true, selectedLanguageId 3, navigateFromHome false and a null
         * user.
         */
        fun actionMainFeatureScreenFragmentToLanguageChoiceFragment(userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, selectedLanguageId: Int = 0, navigateFromHome: Boolean = false, user: User? = null):
        NavDirections = ActionMainFeatureScreenFragmentToLanguageChoiceFragment(userNavigatedFromSettings, isBuyingCourse, selectedLanguageId, navigateFromHome, user)

    public
        fun actionMainFeatureScreenFragmentToMtLoginMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFeatureScreenFragment_to_mtLoginMainFragment)

    /**
     * Each global action from here down returns exactly what MainDirections builds for the same
     * arguments.
     */
    public fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    public
        /**
         * The selectedCourseId default of -1 is kept apart from real course ids by the code that
         * reads it.
         */
        fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false, navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false, selectedCourseId: Int = -1, isTrail: Boolean = false):
        NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    public
        /**
         * url has no default and must be supplied; title falls back to an empty string.
         */
        fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    public
        fun actionGlobalFactoidFragment(html: String? = null, title: String = "", showHeading: Boolean = true, assetPath: String? = null):
        NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    public
        fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0, userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? = null):
        NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
