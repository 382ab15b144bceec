/*
 * Builds the navigation actions that lead away from the main screen for the AndroidX Navigation
 * component. Each companion factory returns a NavDirections whose actionId picks the destination
 * and whose arguments Bundle carries typed values under fixed string keys. Actions with parameters
 * are wrapped in private data classes that build a new Bundle each time arguments is read. The
 * my-goal action uses ActionOnlyNavDirections. Global actions are passed straight to
 * MainDirections, so callers reach every route through this one companion. The receiving screen
 * must read the same keys and types that are written here.
 */
package com.zenlalin.michelthomasapp.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

/**
 * The private constructor stops instances from being created, so callers can only use the
 * companion factories.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainToWaitLearningRoomFragment(
    val course: Course,
    val startTime: Float,
    val limitTime: Float
  ) : NavDirections {
    override val actionId: Int = R.id.action_main_to_waitLearningRoomFragment
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The storage method for course is chosen by a runtime class check, with Parcelable tried
        // before Serializable. If Course implements neither, the exception is thrown when
        // arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(Course::class.java)) {
          result.putParcelable("course", this.course as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Course::class.java)) {
          result.putSerializable("course", this.course as Serializable)
        } else {
          throw UnsupportedOperationException(Course::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both times are stored as floats, so the destination must read them with getFloat under
        // these exact keys or it gets the default instead.
        result.putFloat("startTime", this.startTime)
        result.putFloat("limitTime", this.limitTime)
        return result
      }
  }

  private data class ActionMainToGoalQuestionTwoFragment(
    val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_main_to_goalQuestionTwoFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        return result
      }
  }

  /**
   * The class and its factory both default seconds to 600, so a caller who leaves it out still
   * sends 600.
   */
  private data class ActionMainToGoalQuestionThreeFragment(
    val userNavigatedFromSettings: Boolean = false,
    val userNavigatedFromLearningRoom: Boolean = false,
    val seconds: Int = 600
  ) : NavDirections {
    override val actionId: Int = R.id.action_main_to_goalQuestionThreeFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean("userNavigatedFromLearningRoom", this.userNavigatedFromLearningRoom)
        // seconds is always written, so the destination never has to use its own default for this
        // action.
        result.putInt("seconds", this.seconds)
        return result
      }
  }

  /**
   * flashcardIds is an IntArray, and the equals and hashCode that a data class generates would
   * compare arrays by reference. This class therefore overrides both methods so that arrays are
   * compared by their contents.
   */
  private data class ActionMainToReviewAudioFragment(
    val courseId: Int,
    val flashcardIds: IntArray,
    val audioId: Int = 0,
    val phraseId: Int = 0,
    val flashcardId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_main_to_reviewAudioFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        result.putInt("audioId", this.audioId)
        result.putInt("phraseId", this.phraseId)
        result.putInt("flashcardId", this.flashcardId)
        result.putIntArray("flashcardIds", this.flashcardIds)
        return result
      }

    /**
     * flashcardIds is compared with contentEquals. Two directions built from separate
     * intArrayOf(1, 2) instances and equal other fields are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToReviewAudioFragment) return false
      if (this.courseId != other.courseId) return false
      if (!this.flashcardIds.contentEquals(other.flashcardIds)) return false
      if (this.audioId != other.audioId) return false
      if (this.phraseId != other.phraseId) return false
      if (this.flashcardId != other.flashcardId) return false
      return true
    }

    /**
     * The fields are folded in the same order that equals checks them, each step multiplying by
     * 31, and contentHashCode keeps the hash consistent with content equality. Example: courseId
     * 1, an empty flashcardIds (whose content hash is 1) and zero ids give 1, then 32, 992, 30752
     * and finally 953312.
     */
    override fun hashCode(): Int {
      var result = courseId
      result = 31 * result + flashcardIds.contentHashCode()
      result = 31 * result + audioId
      result = 31 * result + phraseId
      result = 31 * result + flashcardId
      return result
    }
  }

  private data class ActionMainToFlipCardViewPagerFragment(
    val blockId: Int = 0
  ) : NavDirections {
    /**
     * Leaving out blockId sends 0. The destination cannot tell this apart from an explicit 0.
     */
    override val actionId: Int = R.id.action_main_to_flipCardViewPagerFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
      val result = Bundle()
      result.putInt("blockId", this.blockId)
      return result
    }
  }

  private data class ActionMainToThemeModeFragment(
    val userNavigatedFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_main_to_themeModeFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
      val result = Bundle()
      result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
      return result
    }
  }

  companion object {
    fun actionMainToWaitLearningRoomFragment(
      course: Course,
      startTime: Float,
      limitTime: Float
    ): NavDirections = ActionMainToWaitLearningRoomFragment(course, startTime, limitTime)

    /**
     * The destination takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionMainToMyGoal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_my_goal)

    fun actionMainToGoalQuestionTwoFragment(userNavigatedFromSettings: Boolean = false):
        NavDirections = ActionMainToGoalQuestionTwoFragment(userNavigatedFromSettings)

    fun actionMainToGoalQuestionThreeFragment(
      userNavigatedFromSettings: Boolean = false,
      userNavigatedFromLearningRoom: Boolean = false,
      seconds: Int = 600
    ): NavDirections = ActionMainToGoalQuestionThreeFragment(userNavigatedFromSettings,
        userNavigatedFromLearningRoom, seconds)

    fun actionMainToReviewAudioFragment(
      courseId: Int,
      flashcardIds: IntArray,
      audioId: Int = 0,
      phraseId: Int = 0,
      flashcardId: Int = 0
    ): NavDirections = ActionMainToReviewAudioFragment(courseId, flashcardIds, audioId, phraseId,
        flashcardId)

    fun actionMainToFlipCardViewPagerFragment(blockId: Int = 0): NavDirections =
        ActionMainToFlipCardViewPagerFragment(blockId)

    fun actionMainToThemeModeFragment(userNavigatedFromSettings: Boolean = false): NavDirections =
        ActionMainToThemeModeFragment(userNavigatedFromSettings)

    /**
     * This and the other global factories below add nothing of their own. They pass their
     * parameters unchanged to MainDirections, which builds the action.
     */
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * The defaults here, including selectedCourseId of -1, must match the ones MainDirections
     * expects, because callers that omit a value get these.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath may be null and are forwarded as given. Any choice between them is made
     * by the destination, not here.
     */
    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse defaults to true, unlike the other flags, and user may be null.
     */
    fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections = MainDirections.actionGlobalToLanguageChoice(navigateFromHome,
        selectedLanguageId, userNavigatedFromSettings, isBuyingCourse, user)

    /**
     * date is nullable and defaults to null. The picker receives whatever value the caller passes.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
