package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Supplies the hosting activity as the owner for the shared MainViewModel. */
class ActivityProvider<F : Fragment>(private val fragment: F) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
