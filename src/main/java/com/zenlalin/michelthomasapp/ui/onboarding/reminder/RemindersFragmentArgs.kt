/*
 * Holds this screen's single navigation argument, userNavigatedFromSettings, which defaults to
 * false. It can be written to a Bundle or a SavedStateHandle and read back from either one. Both
 * directions use the same string key. When the key is absent from either source, reading yields
 * false, matching the constructor default.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemindersFragmentArgs(
    val userNavigatedFromSettings: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): RemindersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = RemindersFragmentArgs::class.java.classLoader
            val __userNavigatedFromSettings : Boolean
            // If the key is absent, the value falls back to false, the same as the constructor
            // default.
            if (bundle.containsKey("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
            } else {
                __userNavigatedFromSettings = false
            }
            return RemindersFragmentArgs(__userNavigatedFromSettings)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemindersFragmentArgs {
            val __userNavigatedFromSettings : Boolean?
            if (savedStateHandle.contains("userNavigatedFromSettings")) {
                // A SavedStateHandle can hold an explicit null under the key. A null here throws
                // instead of defaulting, because the argument is a non-null boolean.
                __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
                if (__userNavigatedFromSettings == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedFromSettings = false
            }
            return RemindersFragmentArgs(__userNavigatedFromSettings)
        }
    }
}
