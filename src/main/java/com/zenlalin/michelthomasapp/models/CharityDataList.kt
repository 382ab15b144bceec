/*
 * List response that holds CharityData items together with their meta and links objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class CharityDataList(
    val items: List<CharityData>,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("links") val links: Links
)
