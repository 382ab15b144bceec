/*
 * Gson body carrying email, password and a Device, the last reassignable after construction.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class AuthDetails(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device")
    var device: Device
)
