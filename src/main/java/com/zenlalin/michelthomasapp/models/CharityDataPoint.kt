/*
 * One donation entry: an optional title, an Int amount donated and two date strings.
 */
package com.zenlalin.michelthomasapp.models

class CharityDataPoint(
        val id: Int,
        val title: String?,
        val valueDonated: Int,
        val date: String,
        val dateOnList: String
)
