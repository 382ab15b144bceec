package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * A profile picture. User.profileImage holds only its address as a string; this type is known to
 * the Room converters.
 */
data class ProfileImage(
    @SerializedName("url") val url: String? = null
)
