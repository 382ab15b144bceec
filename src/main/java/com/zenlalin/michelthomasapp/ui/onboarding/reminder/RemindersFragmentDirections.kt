/*
 * Builds the navigation directions for leaving the reminders screen. A private data class carries
 * the one local action, to the add-reminder screen, and packs an optional reminder into its
 * argument bundle. The companion's other factories pass their arguments unchanged to the matching
 * MainDirections global actions. Callers only ever get NavDirections from the companion, since the
 * private constructor keeps the outer class from being created.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

class RemindersFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal reminders compare as equal.
   */
  private data class ActionRemindersFragmentToAddRemindersFragment(
    val reminder: Reminders? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_remindersFragment_to_addRemindersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The reminder goes under the key "reminder", as a Parcelable if Reminders implements it
        // and otherwise as a Serializable. A null reminder still adds the key with a null value.
        // If Reminders implements neither interface, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(Reminders::class.java)) {
          result.putParcelable("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Reminders::class.java)) {
          result.putSerializable("reminder", this.reminder as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionRemindersFragmentToAddRemindersFragment(reminder: Reminders? = null):
        NavDirections = ActionRemindersFragmentToAddRemindersFragment(reminder)

    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * Each argument and its default go to MainDirections in the same order, so changing a default
     * here does not change the MainDirections one.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false,
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(
        userNavigatedFromSettings,
        navigateFromHome,
        userNavigatedMainDownload,
        selectedCourseId,
        isTrail
    )

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null,
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null,
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
