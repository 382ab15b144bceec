/*
 * Builds navigation requests that each pair a fixed action id with a Bundle of arguments for the
 * destination. Callers use the companion factory functions, which return NavDirections. Actions
 * that take no arguments wrap only their id in ActionOnlyNavDirections. Actions that take
 * arguments use private data classes, so two requests with the same values compare equal. Each
 * data class builds its Bundle from its constructor values, and every Bundle key is the same as
 * its parameter name.
 */
package com.zenlalin.michelthomasapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable
import java.util.Date

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class MainDirections private constructor() {
  companion object {
    public fun actionGlobalAuthentication(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_authentication)

    public fun actionGlobalMtSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mtSignInFragment)

    /**
     * These defaults are the same as the ones in the data class, so a call with no arguments puts
     * false for every flag and -1 for selectedCourseId.
     */
    public fun actionGlobalCourseDownloaderFragment(
      userNavigatedFromSettings: Boolean = false,
      navigateFromHome: Boolean = false,
      userNavigatedMainDownload: Boolean = false,
      selectedCourseId: Int = -1,
      isTrail: Boolean = false
    ): NavDirections = ActionGlobalCourseDownloaderFragment(userNavigatedFromSettings,
        navigateFromHome, userNavigatedMainDownload, selectedCourseId, isTrail)

    /**
     * The url is required, but title falls back to an empty string rather than null.
     */
    public fun actionGlobalBrowserFragment(url: String, title: String = ""): NavDirections =
        ActionGlobalBrowserFragment(url, title)

    public fun actionGlobalToCharityListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_charityListFragment)

    public fun actionGlobalToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_settingsFragment)

    /**
     * html and assetPath may be null, and putString still writes their keys with a null value. The
     * receiver therefore finds the keys present even when no value was given.
     */
    public fun actionGlobalFactoidFragment(
      html: String? = null,
      title: String = "",
      showHeading: Boolean = true,
      assetPath: String? = null
    ): NavDirections = ActionGlobalFactoidFragment(html, title, showHeading, assetPath)

    /**
     * isBuyingCourse is the only flag that defaults to true, and selectedLanguageId defaults to 0
     * rather than -1.
     */
    public fun actionGlobalToLanguageChoice(
      navigateFromHome: Boolean = false,
      selectedLanguageId: Int = 0,
      userNavigatedFromSettings: Boolean = false,
      isBuyingCourse: Boolean = true,
      user: User? = null
    ): NavDirections = ActionGlobalToLanguageChoice(navigateFromHome, selectedLanguageId,
        userNavigatedFromSettings, isBuyingCourse, user)

    public fun actionGlobalToDatePickerFragment(date: Date? = null): NavDirections =
        ActionGlobalToDatePickerFragment(date)

    private data class ActionGlobalCourseDownloaderFragment(
      val userNavigatedFromSettings: Boolean = false,
      val navigateFromHome: Boolean = false,
      val userNavigatedMainDownload: Boolean = false,
      val selectedCourseId: Int = -1,
      val isTrail: Boolean = false
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_courseDownloaderFragment

      // The getter builds a new Bundle on every read, so changes made to a returned Bundle never
      // reach later reads.
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean("navigateFromHome", this.navigateFromHome)
        result.putBoolean("userNavigatedMainDownload", this.userNavigatedMainDownload)
        result.putInt("selectedCourseId", this.selectedCourseId)
        result.putBoolean("isTrail", this.isTrail)
        return result
      }
    }

    private data class ActionGlobalBrowserFragment(
      val url: String,
      val title: String = ""
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_browserFragment

      /**
       * Both values are stored as strings, so the empty default title arrives as an empty string
       * rather than a missing key.
       */
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
    }

    private data class ActionGlobalFactoidFragment(
      val html: String? = null,
      val title: String = "",
      val showHeading: Boolean = true,
      val assetPath: String? = null
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_factoidFragment

      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("html", this.html)
        result.putString("title", this.title)
        result.putBoolean("showHeading", this.showHeading)
        result.putString("assetPath", this.assetPath)
        return result
      }
    }

    private data class ActionGlobalToLanguageChoice(
      val navigateFromHome: Boolean = false,
      val selectedLanguageId: Int = 0,
      val userNavigatedFromSettings: Boolean = false,
      val isBuyingCourse: Boolean = true,
      val user: User? = null
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_to_languageChoice

      /**
       * The four primitive values are written first, and the user argument is added afterwards
       * based on its runtime type.
       */
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("navigateFromHome", this.navigateFromHome)
        result.putInt("selectedLanguageId", this.selectedLanguageId)
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean("isBuyingCourse", this.isBuyingCourse)
        // The user is stored as Parcelable if User implements it, otherwise as Serializable. If
        // User implements neither, the user key is left out. A null user passes through the cast
        // and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
    }

    private data class ActionGlobalToDatePickerFragment(
      val date: Date? = null
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_to_datePickerFragment

      /**
       * java.util.Date implements Serializable but not Parcelable, so the check falls through to
       * putSerializable. A null date is still written under the date key.
       */
      override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("date", this.date as Serializable?)
        }
        return result
      }
    }
  }
}
