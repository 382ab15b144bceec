/*
 * Builds the NavDirections used to navigate away from the flip-card pager screen. Most companion
 * functions pass straight through to the matching MainDirections global action, with the same
 * parameters and defaults. The one local action, to the review-audio screen, is a private data
 * class that writes its ids into a Bundle under fixed string keys each time its arguments are
 * read.
 */
package com.zenlalin.michelthomasapp.ui.flashcard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor prevents instances, so callers only use the companion functions.
 */
class FlipCardViewPagerFragmentDirections private constructor() {
  /**
   * As a data class, its generated equals compares flashcardIds with IntArray's equals, which
   * checks identity rather than contents.
   */
  private data class ActionFlipCardToReviewAudioFragment(
    public val courseId: Int,
    public val flashcardIds: IntArray,
    public val audioId: Int = 0,
    public val phraseId: Int = 0,
    public val flashcardId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_flipCard_to_reviewAudioFragment

    /**
     * A new Bundle is built on every read. The literal keys, not the property names, are what the
     * receiver sees, so renaming a property leaves the keys unchanged. Defaulted ids are still
     * written as 0, so every key is always present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        result.putInt("audioId", this.audioId)
        result.putInt("phraseId", this.phraseId)
        result.putInt("flashcardId", this.flashcardId)
        result.putIntArray("flashcardIds", this.flashcardIds)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAuthentication(): NavDirections =
        MainDirections.actionGlobalAuthentication()

    public fun actionGlobalMtSignInFragment(): NavDirections =
        MainDirections.actionGlobalMtSignInFragment()

    /**
     * selectedCourseId defaults to -1, while the other numeric defaults in this companion are 0.
     */
    public fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false): NavDirections =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
          navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    public fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    public fun actionGlobalFactoidFragment(html: String? = null, title: String = "",
        showHeading: Boolean = true, assetPath: String? = null): NavDirections =
        MainDirections.actionGlobalFactoidFragment(html, title, showHeading, assetPath)

    public fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false,
        selectedLanguageId: Int = 0, userNavigatedFromSettings: Boolean = false,
        isBuyingCourse: Boolean = true, user: User? = null): NavDirections =
        MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
          userNavigatedFromSettings, isBuyingCourse, user)

    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)

    /**
     * This is the only function here that builds the local class. courseId and flashcardIds are
     * required, and the three other ids default to 0.
     */
    public fun actionFlipCardToReviewAudioFragment(
      courseId: Int,
      flashcardIds: IntArray,
      audioId: Int = 0,
      phraseId: Int = 0,
      flashcardId: Int = 0
    ): NavDirections = ActionFlipCardToReviewAudioFragment(courseId, flashcardIds, audioId, phraseId,
        flashcardId)
  }
}
