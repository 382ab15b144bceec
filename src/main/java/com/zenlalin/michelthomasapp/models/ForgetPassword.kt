package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /auth/forgot-password.
 */
data class ForgetPassword(
    @SerializedName("email") val email: String
)
