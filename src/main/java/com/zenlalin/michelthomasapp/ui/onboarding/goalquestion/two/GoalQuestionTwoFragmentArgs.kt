/*
 * Carries the single navigation argument userNavigatedFromSettings to GoalQuestionTwoFragment,
 * converting it to and from a Bundle or a SavedStateHandle under the key
 * "userNavigatedFromSettings". Both readers fall back to false when the key is absent, which
 * matches the default the fragment uses when it reads its arguments directly.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GoalQuestionTwoFragmentArgs(
  val userNavigatedFromSettings: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalQuestionTwoFragmentArgs {
      bundle.setClassLoader(GoalQuestionTwoFragmentArgs::class.java.classLoader)
      val __userNavigatedFromSettings : Boolean
      // A missing key gives false rather than an error, so navigating here without arguments
      // yields the onboarding case.
      if (bundle.containsKey("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
      } else {
        __userNavigatedFromSettings = false
      }
      return GoalQuestionTwoFragmentArgs(__userNavigatedFromSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoalQuestionTwoFragmentArgs {
      val __userNavigatedFromSettings : Boolean?
      if (savedStateHandle.contains("userNavigatedFromSettings")) {
        __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
        // Unlike the Bundle path, a key that is present but holds null is rejected with
        // IllegalArgumentException instead of defaulting to false.
        if (__userNavigatedFromSettings == null) {
          throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
        }
      } else {
        __userNavigatedFromSettings = false
      }
      return GoalQuestionTwoFragmentArgs(__userNavigatedFromSettings)
    }
  }
}
