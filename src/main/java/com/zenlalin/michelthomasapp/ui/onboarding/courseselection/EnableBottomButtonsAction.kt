/*
 * A no-argument callback that turns the fragment's bottom buttons back on when invoked.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

/** Re-enables the bottom buttons. */
internal class EnableBottomButtonsAction(private val fragment: CourseSelectionScreenFragment) : () -> Unit {
    override fun invoke() = fragment.bottomButtonsEnableOrDisable(true)
}
