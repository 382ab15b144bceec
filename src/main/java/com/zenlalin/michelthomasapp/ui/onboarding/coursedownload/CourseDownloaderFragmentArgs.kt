/*
 * Holds the five navigation arguments of the course downloader screen and converts them to and
 * from a Bundle or a SavedStateHandle. All four conversion methods use the property names as keys,
 * so fromBundle reads back what toBundle wrote, and fromSavedStateHandle reads back what
 * toSavedStateHandle wrote. A missing key falls back to the constructor default: false for each
 * flag and -1 for selectedCourseId. No call order is needed, because each method builds a new
 * container or instance.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.coursedownload

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each default here matches the fallback used by both readers, so an empty Bundle or handle yields
 * the same values as calling the constructor with no arguments.
 */
data class CourseDownloaderFragmentArgs(
        val userNavigatedFromSettings: Boolean = false,
        val navigateFromHome: Boolean = false,
        val userNavigatedMainDownload: Boolean = false,
        val selectedCourseId: Int = -1,
        val isTrail: Boolean = false
) : NavArgs {
    /**
     * Each property goes in under its own name with a typed put. For example, selectedCourseId = 7
     * becomes putInt("selectedCourseId", 7), which fromBundle reads back as 7.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("userNavigatedFromSettings", this.userNavigatedFromSettings)
        __result.putBoolean("navigateFromHome", this.navigateFromHome)
        __result.putBoolean("userNavigatedMainDownload", this.userNavigatedMainDownload)
        __result.putInt("selectedCourseId", this.selectedCourseId)
        __result.putBoolean("isTrail", this.isTrail)
        return __result
    }

    /**
     * This uses the same keys as toBundle, but the values are stored in a SavedStateHandle, which
     * fromSavedStateHandle can turn back into this class.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("userNavigatedFromSettings", this.userNavigatedFromSettings)
        __result.set("navigateFromHome", this.navigateFromHome)
        __result.set("userNavigatedMainDownload", this.userNavigatedMainDownload)
        __result.set("selectedCourseId", this.selectedCourseId)
        __result.set("isTrail", this.isTrail)
        return __result
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method on CourseDownloaderFragmentArgs,
         * without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseDownloaderFragmentArgs {
            // The class loader is set before any key is read, so unparcelling uses this app's
            // class loader.
            bundle.setClassLoader(CourseDownloaderFragmentArgs::class.java.classLoader)
            val __userNavigatedFromSettings : Boolean
            if (bundle.containsKey("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = bundle.getBoolean("userNavigatedFromSettings")
            } else {
                __userNavigatedFromSettings = false
            }
            val __navigateFromHome : Boolean
            if (bundle.containsKey("navigateFromHome")) {
                __navigateFromHome = bundle.getBoolean("navigateFromHome")
            } else {
                __navigateFromHome = false
            }
            val __userNavigatedMainDownload : Boolean
            if (bundle.containsKey("userNavigatedMainDownload")) {
                __userNavigatedMainDownload = bundle.getBoolean("userNavigatedMainDownload")
            } else {
                __userNavigatedMainDownload = false
            }
            val __selectedCourseId : Int
            // The containsKey check matters most here: getInt returns 0 for an absent key, so
            // without it a missing id would come out as 0 instead of the declared -1.
            if (bundle.containsKey("selectedCourseId")) {
                __selectedCourseId = bundle.getInt("selectedCourseId")
            } else {
                __selectedCourseId = -1
            }
            val __isTrail : Boolean
            if (bundle.containsKey("isTrail")) {
                __isTrail = bundle.getBoolean("isTrail")
            } else {
                __isTrail = false
            }
            return CourseDownloaderFragmentArgs(__userNavigatedFromSettings,
                    __navigateFromHome, __userNavigatedMainDownload, __selectedCourseId, __isTrail)
        }

        /**
         * Unlike fromBundle, this separates an absent key from a key stored with a null value. An
         * absent key gets the default, while a stored null throws IllegalArgumentException because
         * none of these types accept null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
		CourseDownloaderFragmentArgs {
            val __userNavigatedFromSettings : Boolean?
            if (savedStateHandle.contains("userNavigatedFromSettings")) {
                __userNavigatedFromSettings = savedStateHandle["userNavigatedFromSettings"]
                if (__userNavigatedFromSettings == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedFromSettings\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedFromSettings = false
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
            val __userNavigatedMainDownload : Boolean?
            if (savedStateHandle.contains("userNavigatedMainDownload")) {
                __userNavigatedMainDownload = savedStateHandle["userNavigatedMainDownload"]
                if (__userNavigatedMainDownload == null) {
                    throw IllegalArgumentException("Argument \"userNavigatedMainDownload\" of type boolean does not support null values")
                }
            } else {
                __userNavigatedMainDownload = false
            }
            val __selectedCourseId : Int?
            if (savedStateHandle.contains("selectedCourseId")) {
                // For example, a handle with no "selectedCourseId" entry gives -1, while an entry
                // set to null throws before the instance is built.
                __selectedCourseId = savedStateHandle["selectedCourseId"]
                if (__selectedCourseId == null) {
                    throw IllegalArgumentException("Argument \"selectedCourseId\" of type integer does not support null values")
                }
            } else {
                __selectedCourseId = -1
            }
            val __isTrail : Boolean?
            if (savedStateHandle.contains("isTrail")) {
                __isTrail = savedStateHandle["isTrail"]
                if (__isTrail == null) {
                    throw IllegalArgumentException("Argument \"isTrail\" of type boolean does not support null values")
                }
            } else {
                __isTrail = false
            }
            // Each nullable local is non-null by this point, because every null branch above
            // throws, so the constructor receives plain Boolean and Int values.
            return CourseDownloaderFragmentArgs(__userNavigatedFromSettings,
                    __navigateFromHome, __userNavigatedMainDownload, __selectedCourseId, __isTrail)
        }
    }
}
