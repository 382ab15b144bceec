/*
 * Carries the five values the language choice screen is opened with and converts them to and from
 * a Bundle or a SavedStateHandle. The two writers store each value under a fixed string key, and
 * the two readers look up the same keys, using the constructor defaults (true, false, 0, false,
 * null) for any key that is absent. The key strings must match across all four methods, or a round
 * trip silently falls back to a default. How `user` is stored is decided at runtime by whether
 * User implements Parcelable or Serializable.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.languagechoice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlalin.michelthomasapp.models.User
import java.io.Serializable

data class LanguageChoiceFragmentArgs(
  val isBuyingCourse: Boolean = true,
  val userNavigatedFromSettings: Boolean = false,
  val selectedLanguageId: Int = 0,
  val navigateFromHome: Boolean = false,
  val user: User? = null
) : NavArgs {
  /**
   * Writes all four primitives unconditionally; `user` is written only if User implements one of
   * the two interfaces, otherwise the key is left out and fromBundle later yields null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBuyingCourse", this.isBuyingCourse)
    result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
    result.putInt("selectedLanguageId", this.selectedLanguageId)
    result.putBoolean("navigateFromHome", this.navigateFromHome)
    // Parcelable is tested first, so a User implementing both interfaces is stored as Parcelable;
    // a null user still writes the "user" key with a null value.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBuyingCourse", this.isBuyingCourse)
    result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
    result.set("selectedLanguageId", this.selectedLanguageId)
    result.set("navigateFromHome", this.navigateFromHome)
    // Same order of checks as toBundle; an explicit null stored here is accepted on read because
    // `user` is nullable, unlike the four primitive keys.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LanguageChoiceFragmentArgs {
      // Set before any read so the User object in the bundle can be resolved from the app's
      // classes when the bundle is unmarshalled.
      bundle.setClassLoader(LanguageChoiceFragmentArgs::class.java.classLoader)
      val __isBuyingCourse : Boolean
      // A missing key falls back to the constructor default, so an empty Bundle yields (true,
      // false, 0, false, null).
      if (bundle.containsKey("isBuyingCourse")) {
        __isBuyingCourse = bundle.getBoolean("isBuyingCourse")
      } else {
        __isBuyingCourse = true
      }
      val __userNavigatedFromSettings : Boolean
      if (bundle.containsKey("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
      } else {
        __userNavigatedFromSettings = false
      }
      val __selectedLanguageId : Int
      if (bundle.containsKey("selectedLanguageId")) {
        __selectedLanguageId = bundle.getInt("selectedLanguageId")
      } else {
        __selectedLanguageId = 0
      }
      val __navigateFromHome : Boolean
      if (bundle.containsKey("navigateFromHome")) {
        __navigateFromHome = bundle.getBoolean("navigateFromHome")
      } else {
        __navigateFromHome = false
      }
      val __user : User?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // Reads the stored object and casts it; a stored null becomes a null user.
          __user = bundle.get("user") as User?
        } else {
          // Reached only when the "user" key is present and User implements neither interface.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return LanguageChoiceFragmentArgs(__isBuyingCourse, __userNavigatedFromSettings, __selectedLanguageId, __navigateFromHome, __user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LanguageChoiceFragmentArgs {
      // Nullable because the handle can hold an explicit null under a present key; `contains` is
      // then true, so the null check throws instead of using the default.
      val __isBuyingCourse : Boolean?
      if (savedStateHandle.contains("isBuyingCourse")) {
        __isBuyingCourse = savedStateHandle["isBuyingCourse"]
        if (__isBuyingCourse == null) {
          throw IllegalArgumentException("Argument \"isBuyingCourse\" of type boolean does not support null values")
        }
      } else {
        __isBuyingCourse = true
      }
      val __userNavigatedFromSettings : Boolean?
      if (savedStateHandle.contains("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
        if (__userNavigatedFromSettings == null) {
          throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
        }
      } else {
        __userNavigatedFromSettings = false
      }
      val __selectedLanguageId : Int?
      if (savedStateHandle.contains("selectedLanguageId")) {
        // For example, a handle holding only "selectedLanguageId" = 7 gives (true, false, 7,
        // false, null).
        __selectedLanguageId = savedStateHandle["selectedLanguageId"]
        if (__selectedLanguageId == null) {
          throw IllegalArgumentException("Argument \"selectedLanguageId\" of type integer does not support null values")
        }
      } else {
        __selectedLanguageId = 0
      }
      val __navigateFromHome : Boolean?
      if (savedStateHandle.contains("navigateFromHome")) {
        __navigateFromHome = savedStateHandle["navigateFromHome"]
        if (__navigateFromHome == null) {
          throw IllegalArgumentException("Argument \"navigateFromHome\" of type boolean does not support null values")
        }
      } else {
        __navigateFromHome = false
      }
      val __user : User?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          __user = savedStateHandle["user"]
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      // Arguments are passed positionally in constructor order.
      return LanguageChoiceFragmentArgs(__isBuyingCourse, __userNavigatedFromSettings, __selectedLanguageId, __navigateFromHome, __user)
    }
  }
}
