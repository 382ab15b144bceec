/*
 * Gson model for one page of FAQ entries, with its meta and links objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class FaqList(
    @SerializedName("items") val items: List<FaqItem>,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("links") val links: Links,
)
