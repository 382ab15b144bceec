/*
 * Reads the fragment's arguments lazily, on each call.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments for navArgs(). */
class NavArgsBundleProvider<F : Fragment>(private val fragment: F): () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when no arguments were set.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: error("Fragment ${fragment} has null arguments")
}
