package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Page links of a list response.
 */
data class Links(
    @SerializedName("first") val first: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("last") val last: String? = null
)
