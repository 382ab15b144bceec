/*
 * Holds one page of languages from JSON: items, plus the meta and links objects that arrive beside
 * them.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class LanguageList(
    val id:Int = 0,
    @SerializedName("items")
    val items: List<Language>,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("links")
    val links: Links
)
