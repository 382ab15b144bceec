/*
 * Carries two boolean flags and one integer (default 600) between navigation destinations, and
 * converts them to and from a Bundle and a SavedStateHandle. Writers and readers use the same
 * three string keys, so values written by toBundle or toSavedStateHandle come back unchanged
 * through the matching reader. A key that is absent falls back to the constructor default: false,
 * false, 600. Only the SavedStateHandle reader can fail, when a key is present but holds null.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GoalQuestionThreeFragmentArgs(
    val userNavigatedFromSettings: Boolean = false,
    val userNavigatedFromLearningRoom: Boolean = false,
    val seconds: Int = 600
) : NavArgs {
    /**
     * Every field is written, even when it still has its default, so fromBundle on this output
     * never falls back to a default; for example, seconds = 900 is stored under "seconds" as 900.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.putBoolean(
            "userNavigatedFromLearningRoom",
            this.userNavigatedFromLearningRoom
        )
        result.putInt("seconds", this.seconds)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // These keys must match the ones fromSavedStateHandle reads, or the values will silently
        // come back as defaults.
        val result = SavedStateHandle()
        result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
        result.set("userNavigatedFromLearningRoom", this.userNavigatedFromLearningRoom)
        result.set("seconds", this.seconds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalQuestionThreeFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = GoalQuestionThreeFragmentArgs::class.java.classLoader
            val __userNavigatedFromSettings : Boolean
            // For a missing key, getBoolean would give false anyway, but checking first keeps this
            // branch in the same form as the integer one, where it matters.
            if (bundle.containsKey("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
            } else {
                __userNavigatedFromSettings = false
            }
            val __userNavigatedFromLearningRoom : Boolean
            if (bundle.containsKey("userNavigatedFromLearningRoom")) {
                __userNavigatedFromLearningRoom =
                        bundle.getBoolean("userNavigatedFromLearningRoom")
            } else {
                __userNavigatedFromLearningRoom = false
            }
            val __seconds : Int
            // This check is needed: getInt on a missing key returns 0, not 600, so an empty Bundle
            // yields seconds = 600 only because of this branch.
            if (bundle.containsKey("seconds")) {
                __seconds = bundle.getInt("seconds")
            } else {
                __seconds = 600
            }
            return GoalQuestionThreeFragmentArgs(__userNavigatedFromSettings,
                    __userNavigatedFromLearningRoom, __seconds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GoalQuestionThreeFragmentArgs {
            val __userNavigatedFromSettings : Boolean?
            if (savedStateHandle.contains("userNavigatedFromSettings")) {
                // Unlike fromBundle, a key that is present but stored as null is rejected with
                // IllegalArgumentException instead of falling back to the default; only an absent
                // key gives false.
                __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
                if (__userNavigatedFromSettings == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedFromSettings = false
            }
            val __userNavigatedFromLearningRoom : Boolean?
            if (savedStateHandle.contains("userNavigatedFromLearningRoom")) {
                __userNavigatedFromLearningRoom = savedStateHandle["userNavigatedFromLearningRoom"]
                if (__userNavigatedFromLearningRoom == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromLearningRoom\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedFromLearningRoom = false
            }
            val __seconds : Int?
            if (savedStateHandle.contains("seconds")) {
                // If "seconds" is present with null, this throws; if it is absent, the result is
                // 600.
                __seconds = savedStateHandle["seconds"]
                if (__seconds == null) {
                    throw IllegalArgumentException("Argument \"seconds\" of type integer does not support null values")
                }
            } else {
                __seconds = 600
            }
            return GoalQuestionThreeFragmentArgs(__userNavigatedFromSettings,
                    __userNavigatedFromLearningRoom, __seconds)
        }
    }
}
