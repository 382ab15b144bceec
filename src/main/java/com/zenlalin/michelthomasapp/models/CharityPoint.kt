/*
 * Immutable data class for one charity entry: a donated value, a column block number, a cube count
 * and three nullable text fields.
 */
package com.zenlalin.michelthomasapp.models

data class CharityPoint(
    val id: Int,
    val valueDonated: Double,
    val columnBlockNumber: Int,
    val title: String?,
    val subTitle: String?,
    val cubes: Int,
    val summary: String?
)
