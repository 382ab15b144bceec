/*
 * Exposes the app-wide navigation actions under this screen's name. Each function only forwards
 * its arguments, in the same order, to the matching MainDirections function and returns the
 * NavDirections it produces. The private constructor leaves the companion object as the only entry
 * point. The default values let a caller omit any argument they don't need.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

class AnswerDetailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAuthentication(): NavDirections = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment(): NavDirections = MainDirections.actionGlobalMtSignInFragment()

    /**
     * With no arguments, this forwards false, false, false, -1 and false, in that order, so -1 is
     * what the destination receives when no course is chosen.
     */
    fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = MainDirections.actionGlobalCourseDownloaderFragment(
        userNavigatedFromSettings, navigateFromHome, userNavigatedMainDownload, selectedCourseId,
        isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment(): NavDirections =
        MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment(): NavDirections =
        MainDirections.actionGlobalToSettingsFragment()

    /**
     * html and assetPath default to null, title to an empty string and showHeading to true, so a
     * bare call passes no content at all.
     */
    fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = MainDirections.actionGlobalFactoidFragment(html, title, showHeading,
        assetPath)

    /**
     * Unlike the other flags here, isBuyingCourse defaults to true. selectedLanguageId defaults to
     * 0, not the -1 used for selectedCourseId above.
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
     * A null date is forwarded unchanged.
     */
    fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
