/*
 * Converts the three navigation arguments of the course selection screen between a typed value and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each property under
 * a fixed string key, and fromBundle and fromSavedStateHandle read those same keys back, so a key
 * renamed in one method must be renamed in all four. A missing key falls back to the constructor
 * default (false, -1, false), so an empty Bundle yields all-default args.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A selectedLanguageId of -1 is what readers see both when no id was passed and when -1 was passed
 * explicitly.
 */
data class CourseSelectionScreenFragmentArgs(
  val userNavigatedFromSettings: Boolean = false,
  val selectedLanguageId: Int = -1,
  val navigateFromHome: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
    result.putInt("selectedLanguageId", this.selectedLanguageId)
    result.putBoolean("navigateFromHome", this.navigateFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
    result.set("selectedLanguageId", this.selectedLanguageId)
    result.set("navigateFromHome", this.navigateFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseSelectionScreenFragmentArgs {
      // Points the Bundle at this class's loader before any value is read, so unparcelling
      // resolves classes through the app's loader.
      bundle.setClassLoader(CourseSelectionScreenFragmentArgs::class.java.classLoader)
      val _userNavigatedFromSettings : Boolean
      // The containsKey check keeps an absent key apart from a stored false, because getBoolean
      // returns false in both cases.
      if (bundle.containsKey("userNavigatedFromSettings")) {
        _userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
      } else {
        _userNavigatedFromSettings = false
      }
      val _selectedLanguageId : Int
      // getInt returns 0 for a missing key, so without this check an absent id would become 0
      // instead of the -1 default.
      if (bundle.containsKey("selectedLanguageId")) {
        _selectedLanguageId = bundle.getInt("selectedLanguageId")
      } else {
        _selectedLanguageId = -1
      }
      val _navigateFromHome : Boolean
      if (bundle.containsKey("navigateFromHome")) {
        _navigateFromHome = bundle.getBoolean("navigateFromHome")
      } else {
        _navigateFromHome = false
      }
      return CourseSelectionScreenFragmentArgs(_userNavigatedFromSettings, _selectedLanguageId,
          _navigateFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CourseSelectionScreenFragmentArgs {
      val _userNavigatedFromSettings : Boolean?
      if (savedStateHandle.contains("userNavigatedFromSettings")) {
        _userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
        // A key that is present but mapped to null is rejected, not defaulted; for example,
        // set("userNavigatedFromSettings", null) makes this method throw.
        if (_userNavigatedFromSettings == null) {
          throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
        }
      } else {
        _userNavigatedFromSettings = false
      }
      val _selectedLanguageId : Int?
      if (savedStateHandle.contains("selectedLanguageId")) {
        _selectedLanguageId = savedStateHandle["selectedLanguageId"]
        if (_selectedLanguageId == null) {
          throw IllegalArgumentException("Argument \"selectedLanguageId\" of type integer does not support null values")
        }
      } else {
        _selectedLanguageId = -1
      }
      val _navigateFromHome : Boolean?
      if (savedStateHandle.contains("navigateFromHome")) {
        _navigateFromHome = savedStateHandle["navigateFromHome"]
        if (_navigateFromHome == null) {
          throw IllegalArgumentException("Argument \"navigateFromHome\" of type boolean does not support null values")
        }
      } else {
        _navigateFromHome = false
      }
      // The !! operators cannot fail here, because each value was either null-checked above or
      // assigned a non-null default.
      return CourseSelectionScreenFragmentArgs(_userNavigatedFromSettings!!, _selectedLanguageId!!,
          _navigateFromHome!!)
    }
  }
}
