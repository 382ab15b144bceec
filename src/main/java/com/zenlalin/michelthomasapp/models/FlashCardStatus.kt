/*
 * Gson model pairing a flash card's Int number with its completion status string and Long
 * timestamp.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class FlashCardStatus(
    @SerializedName("flashCard") val flashCard: Int,
    @SerializedName("completionStatus") val completionStatus: String,
    @SerializedName("timestamp") val timestamp: Long,
)
