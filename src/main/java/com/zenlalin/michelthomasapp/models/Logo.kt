package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * A charity's logo image.
 */
data class Logo(
    @SerializedName("url") val url: String? = null
)
