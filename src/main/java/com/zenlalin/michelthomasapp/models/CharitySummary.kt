/*
 * Immutable totals of cubes, amount donated and listened minutes, both overall and for the current
 * language.
 */
package com.zenlalin.michelthomasapp.models

data class CharitySummary(
    val cubes: Int,
    val totalDonated: Double,
    val totalListenedMinutes: Double,
    val currentLanguageListenedMinutes: Double
)
