package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST /auth/token: the new token pair that AuthorizationInterceptor stores.
 */
data class RefreshTokenResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String
)
