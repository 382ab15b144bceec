/*
 * Holds one boolean navigation argument and converts it to and from a Bundle and a
 * SavedStateHandle, always under the key "userNavigatedFromSettings". If the key is missing, both
 * read paths fall back to false, the same as the constructor default. The paths differ in one
 * case: the handle path rejects a key that is present but holds null. Writing with toBundle and
 * reading back with fromBundle gives an equal object, because the data class compares the flag.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.four

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GoalQuestionFourFragmentArgs(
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
        fun fromBundle(bundle: Bundle): GoalQuestionFourFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = GoalQuestionFourFragmentArgs::class.java.classLoader
            val __userNavigatedFromSettings : Boolean
            // An absent key gives false, so a bundle without the flag reads as not coming from
            // settings.
            if (bundle.containsKey("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
            } else {
                __userNavigatedFromSettings = false
            }
            return GoalQuestionFourFragmentArgs(__userNavigatedFromSettings
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GoalQuestionFourFragmentArgs {
            val __userNavigatedFromSettings : Boolean?
            if (savedStateHandle.contains("userNavigatedFromSettings")) {
                // A SavedStateHandle can store null under a present key, so that case throws
                // IllegalArgumentException instead of quietly falling back to false.
                __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
                if (__userNavigatedFromSettings == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type ${Boolean::class.java.name} does not support null values")
                }
            } else {
                __userNavigatedFromSettings = false
            }
            return GoalQuestionFourFragmentArgs(
                    __userNavigatedFromSettings
            )
        }
    }
}
