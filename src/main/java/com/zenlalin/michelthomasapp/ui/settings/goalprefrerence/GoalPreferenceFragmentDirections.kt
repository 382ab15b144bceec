/*
 * Builds the NavDirections objects that a NavController uses to navigate from the goal preference
 * screen, each pairing an action ID with an argument Bundle. Five private data classes carry the
 * local actions, and their arguments getter packs the constructor values into a Bundle under fixed
 * string keys. The global actions hold no logic here and pass their parameters unchanged to
 * MainDirections. Callers only receive the NavDirections interface, so the concrete classes cannot
 * be built or inspected outside this class.
 */
package com.zenlalin.michelthomasapp.ui.settings.goalprefrerence

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor leaves the companion factories as the only entry point, so no instance
 * of the outer class is ever needed.
 */
class GoalPreferenceFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag compare equal and share a hash code. The
   * flag defaults to false, so a call without an argument gives the same Bundle as passing false.
   */
  private data class ActionGoalPreferenceFragmentToGoalQuestionOneFragment(
    public val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_goalPreferenceFragment_to_goalQuestionOneFragment

    /**
     * Computed on each access rather than stored, so every read returns a new Bundle. The key
     * strings are the names the receiving side must use to read the values back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  private data class ActionGoalPreferenceFragmentToGoalQuestionTwoFragment(
    public val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_goalPreferenceFragment_to_goalQuestionTwoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  /**
   * This is the only local action with more than one argument. Because seconds defaults to 600
   * here and in the factory, calling actionGoalPreferenceFragmentToGoalQuestionThreeFragment()
   * with no arguments puts false, false and 600 in the Bundle.
   */
  private data class ActionGoalPreferenceFragmentToGoalQuestionThreeFragment(
    public val userNavigatedFromSettings: Boolean = false,
    public val userNavigatedFromLearningRoom: Boolean = false,
    public val seconds: Int = 600
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_goalPreferenceFragment_to_goalQuestionThreeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean("userNavigatedFromLearningRoom", this.userNavigatedFromLearningRoom)
        // No range check is made, so zero or a negative value is stored exactly as given.
        result.putInt("seconds", this.seconds)
        return result
      }
  }

  private data class ActionGoalPreferenceFragmentToGoalQuestionFourFragment(
    public val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_goalPreferenceFragment_to_goalQuestionFourFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  private data class ActionGoalPreferenceFragmentToRemindersFragment(
    public val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_goalPreferenceFragment_to_remindersFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  public companion object {
    public fun actionGoalPreferenceFragmentToGoalQuestionOneFragment(userNavigatedFromSettings:
        Boolean = false): NavDirections =
        ActionGoalPreferenceFragmentToGoalQuestionOneFragment(userNavigatedFromSettings)

    public fun actionGoalPreferenceFragmentToGoalQuestionTwoFragment(userNavigatedFromSettings:
        Boolean = false): NavDirections =
        ActionGoalPreferenceFragmentToGoalQuestionTwoFragment(userNavigatedFromSettings)

    public fun actionGoalPreferenceFragmentToGoalQuestionThreeFragment(userNavigatedFromSettings:
        Boolean = false, userNavigatedFromLearningRoom: Boolean = false, seconds: Int = 600):
        NavDirections =
        ActionGoalPreferenceFragmentToGoalQuestionThreeFragment(userNavigatedFromSettings,
        userNavigatedFromLearningRoom, seconds)

    public fun actionGoalPreferenceFragmentToGoalQuestionFourFragment(userNavigatedFromSettings:
        Boolean = false): NavDirections =
        ActionGoalPreferenceFragmentToGoalQuestionFourFragment(userNavigatedFromSettings)

    public fun actionGoalPreferenceFragmentToRemindersFragment(userNavigatedFromSettings: Boolean =
        false): NavDirections =
        ActionGoalPreferenceFragmentToRemindersFragment(userNavigatedFromSettings)

    /**
     * From here down, each factory passes straight through to MainDirections, so the action ID and
     * the argument keys are defined there, not in this class.
     */
    public fun actionGlobalAuthentication(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalMtSignInFragment()

    /**
     * If omitted, selectedCourseId defaults to -1 and every flag defaults to false.
     */
    public fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * The url has no default, so every caller must supply one, while title falls back to an empty
     * string.
     */
    public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToSettingsFragment()

    /**
     * Both html and assetPath may be null, and showHeading defaults to true.
     */
    public fun actionGlobalFactoidFragment(html: String? = null, title: String = "",
        showHeading: Boolean = true, assetPath: String? = null): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalFactoidFragment(html, title,
        showHeading, assetPath)

    /**
     * isBuyingCourse is the only flag here that defaults to true, and user may be null.
     */
    public fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId:
        Int = 0, userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user:
        User? = null): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        com.zenlalin.michelthomasapp.MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
