/*
 * Invoking this no-argument function passes true to the fragment's bottom-button toggle, enabling
 * them.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

/** Re-enables the bottom buttons. */
internal class EnableBottomButtonsRetryAction(private val fragment: CourseSelectionScreenFragment) : () -> Unit {
    override fun invoke() = fragment.bottomButtonsEnableOrDisable(true)
}
