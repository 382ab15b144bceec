/*
 * Gson model of a login response: access and refresh tokens plus the signed-in user.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class AuthToken(
        @SerializedName("accessToken") val accessToken: String,
        @SerializedName("refreshToken") val refreshToken: String,
        @SerializedName("user") val user: User
    )
