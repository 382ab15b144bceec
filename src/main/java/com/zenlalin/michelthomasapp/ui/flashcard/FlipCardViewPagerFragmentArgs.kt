/*
 * Carries the blockId navigation argument for the flip-card pager screen and converts it to and
 * from a Bundle or a SavedStateHandle. All four conversions use the same "blockId" key, and a
 * missing key falls back to 0 in both read paths.
 */
package com.zenlalin.michelthomasapp.ui.flashcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlipCardViewPagerFragmentArgs(
    val blockId: Int = 0,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result =
            Bundle()
        // The key must match the one read in fromBundle and fromSavedStateHandle.
        result.putInt("blockId", this.blockId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["blockId"] = this.blockId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlipCardViewPagerFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = FlipCardViewPagerFragmentArgs::class.java.classLoader
            val __blockId: Int
            // An absent key yields the default 0, the same as the constructor default.
            if (bundle.containsKey("blockId")) {
                __blockId = bundle.getInt("blockId")
            } else {
                __blockId = 0
            }
            return FlipCardViewPagerFragmentArgs(__blockId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlipCardViewPagerFragmentArgs {
            // Nullable because a stored value may be null even when the key is present.
            val __blockId: Int?
            if (savedStateHandle.contains("blockId")) {
                __blockId = savedStateHandle["blockId"]
                // A present but null value is rejected, whereas an absent key falls back to 0.
                if (__blockId == null) {
                    throw IllegalArgumentException("Argument \"blockId\" of type integer does not support null values")
                }
            } else {
                __blockId = 0
            }
            return FlipCardViewPagerFragmentArgs(__blockId)
        }
    }
}
