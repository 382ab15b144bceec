package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

/**
 * Callback passed to getProfile() that always calls [completed].
 */
internal class ProfileCompletedCallback(private val completed: () -> Unit) : (Boolean) -> Unit {
    /**
     * The Boolean result is ignored; completed runs whatever it reports.
     */
    override fun invoke(p1: Boolean) {
        completed()
    }
}
