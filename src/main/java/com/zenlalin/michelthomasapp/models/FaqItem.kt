package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses Kotlin null checks, so a missing key leaves these properties null.
 */
data class FaqItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("answers") val answers: List<Answer>
)
