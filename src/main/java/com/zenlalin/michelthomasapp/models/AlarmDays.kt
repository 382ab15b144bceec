/*
 * Mutable, selectable alarm day entry, with calenderDay defaulting to -1.
 */
package com.zenlalin.michelthomasapp.models

data class AlarmDays(var title: String,
                     var isSelected: Boolean = false,
                     var calenderDay: Int = -1)
