/*
 * Gson shape of a user charities response: the UserCharity items plus the meta and links objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UserCharitiesList (
    @SerializedName("items")
    val items: List<UserCharity>,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("links")
    val links: Links
)
