/*
 * Carries one boolean argument, userNavigatedFromSettings, and converts it both ways between this
 * object, a Bundle and a SavedStateHandle under the same key. Both readers fall back to false when
 * the key is missing, so the two stores yield the same value for the same input.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GoalQuestionOneFragmentArgs(
  val userNavigatedFromSettings: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalQuestionOneFragmentArgs {
      // Sets the bundle's class loader to this class's own loader before any value is read from
      // it.
      bundle.classLoader = GoalQuestionOneFragmentArgs::class.java.classLoader
      val __userNavigatedFromSettings : Boolean
      // A missing key gives false, matching the constructor default, so an empty Bundle yields
      // GoalQuestionOneFragmentArgs(false).
      if (bundle.containsKey("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
      } else {
        __userNavigatedFromSettings = false
      }
      return GoalQuestionOneFragmentArgs(__userNavigatedFromSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoalQuestionOneFragmentArgs {
      val __userNavigatedFromSettings : Boolean?
      if (savedStateHandle.contains("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
        // A SavedStateHandle can hold the key with a null value; that case throws
        // IllegalArgumentException, whereas a missing key falls back to false.
        if (__userNavigatedFromSettings == null) {
          throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
        }
      } else {
        __userNavigatedFromSettings = false
      }
      return GoalQuestionOneFragmentArgs(__userNavigatedFromSettings)
    }
  }
}
