/*
 * Carries the theme-mode screen's single navigation argument, userNavigatedFromSettings, which
 * defaults to false. It converts that flag to and from a Bundle or a SavedStateHandle, always
 * under the key "userNavigatedFromSettings".
 */
package com.zenlalin.michelthomasapp.ui.thememodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemeModeFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ThemeModeFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ThemeModeFragmentArgs::class.java.classLoader
            val __userNavigatedFromSettings : Boolean
            // A missing key falls back to false, which matches the constructor default.
            if (bundle.containsKey("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
            } else {
                __userNavigatedFromSettings = false
            }
            return ThemeModeFragmentArgs(__userNavigatedFromSettings)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemeModeFragmentArgs {
            val __userNavigatedFromSettings : Boolean?
            if (savedStateHandle.contains("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
                // If the key is present but maps to null, this throws IllegalArgumentException
                // instead of defaulting. Only an absent key yields false.
                if (__userNavigatedFromSettings == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedFromSettings = false
            }
            return ThemeModeFragmentArgs(__userNavigatedFromSettings)
        }
    }
}
