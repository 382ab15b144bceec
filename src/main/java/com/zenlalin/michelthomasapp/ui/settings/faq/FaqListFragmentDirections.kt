/*
 * Builds the navigation actions that start from the FAQ list. The only action specific to this
 * screen opens the FAQ detail destination, with a title and an HTML body packed into a Bundle. The
 * companion object's other functions pass straight through to MainDirections, so global actions
 * can be reached from here with the same defaults.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.MainDirections
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.User
import java.util.Date

/**
 * The private constructor means no instance can be made, so callers only use the companion
 * functions.
 */
class FaqListFragmentDirections private constructor() {
  private data class ActionFaqListFragmentToFaqLoadDataFragment(
    val title: String?,
    val html: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_faqListFragment_to_faqLoadDataFragment

    /**
     * A new Bundle is built each time this is read. Null title or html values are stored under
     * their keys as null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("html", this.html)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private data class. The list
     * fragment passes an entry's bodyCopy as html.
     */
    fun actionFaqListFragmentToFaqLoadDataFragment(title: String?, html: String?): NavDirections =
        ActionFaqListFragmentToFaqLoadDataFragment(title, html)

    fun actionGlobalAuthentication() = MainDirections.actionGlobalAuthentication()

    fun actionGlobalMtSignInFragment() = MainDirections.actionGlobalMtSignInFragment()

    /**
     * The defaults are passed on unchanged, for example selectedCourseId = -1 and all flags false.
     */
    fun actionGlobalCourseDownloaderFragment(userNavigatedFromSettings: Boolean = false,
        navigateFromHome: Boolean = false, userNavigatedMainDownload: Boolean = false,
        selectedCourseId: Int = -1, isTrail: Boolean = false) =
        MainDirections.actionGlobalCourseDownloaderFragment(userNavigatedFromSettings, navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    fun actionGlobalBrowserFragment(url: String, title: String = "") =
        MainDirections.actionGlobalBrowserFragment(url, title)

    fun actionGlobalToCharityListFragment() = MainDirections.actionGlobalToCharityListFragment()

    fun actionGlobalToSettingsFragment() = MainDirections.actionGlobalToSettingsFragment()

    /**
     * A null html or assetPath is passed on as null, while title defaults to an empty string.
     */
    fun actionGlobalFactoidFragment(html: String? = null, title: String = "", showHeading: Boolean =
        true, assetPath: String? = null) = MainDirections.actionGlobalFactoidFragment(html, title,
        showHeading, assetPath)

    fun actionGlobalToLanguageChoice(navigateFromHome: Boolean = false, selectedLanguageId: Int = 0,
        userNavigatedFromSettings: Boolean = false, isBuyingCourse: Boolean = true, user: User? =
        null) = MainDirections.actionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    fun actionGlobalToDatePickerFragment(date: Date? = null) =
        MainDirections.actionGlobalToDatePickerFragment(date)
  }
}
