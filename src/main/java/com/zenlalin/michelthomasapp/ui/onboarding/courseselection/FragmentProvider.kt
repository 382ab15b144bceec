package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner for viewModel(). */
class FragmentProvider<F : Fragment>(private val fragment: F): () -> Fragment {
    /**
     * Always returns the fragment given at construction, on every call.
     */
    override operator fun invoke(): Fragment = fragment
}
