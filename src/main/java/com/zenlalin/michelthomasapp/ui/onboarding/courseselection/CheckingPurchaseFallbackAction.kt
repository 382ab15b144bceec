package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

/** Checks the purchase state to download data. */
internal class CheckingPurchaseFallbackAction(private val fragment: CourseSelectionScreenFragment) : () -> Unit {
    /**
     * Runs the purchase check directly, without refreshing the profile first.
     */
    override fun invoke() = fragment.checkingPurchaseToDownloadData()
}
