/*
 * List response of Charity items with meta and links, shaped like CharityDataList.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class CharityList(
        val items: List<Charity>,
        @SerializedName("meta") val meta: Meta,
        @SerializedName("links") val links: Links

)
