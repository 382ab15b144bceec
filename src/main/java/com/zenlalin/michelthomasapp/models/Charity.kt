/*
 * Charity record with a donation total, optional texts and a logo; its data points arrive under
 * the JSON key charityDataPoints.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class Charity(
    val id: Int,
    val title: String?,
    val subTitle: String?,
    val summary: String?,
    val ownerId: Int,
    val totalDonated: Double,
    val logo: Logo?,
    @SerializedName("charityDataPoints") val points: List<CharityPoint>
)
