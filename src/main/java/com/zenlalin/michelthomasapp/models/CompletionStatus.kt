package com.zenlalin.michelthomasapp.models

/**
 * Two completion states, each carrying a lowercase text value; the in-progress value contains a
 * space.
 */
enum class CompletionStatus(val value: String) {
    IN_PROGRESS("in progress"),
    COMPLETED("completed")
}
