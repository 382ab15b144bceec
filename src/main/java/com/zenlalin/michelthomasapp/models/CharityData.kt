/*
 * Charity entry with display text, counts and an optional data point; as a plain class, equals
 * compares identity.
 */
package com.zenlalin.michelthomasapp.models

import java.util.Date

class CharityData(
    val id: Int,
    val dateOnWeek: String,
    val sumarySession: Int,
    val columnBlockNumber: Int,
    val title: String?,
    val subTitle: String?,
    val cubes: Int,
    val charityDataPoint: CharityDataPoint?,
    val date: Date,
    val summary: String?
)
