/*
 * Gson model whose single mutable field carries the device details.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class FirebaseLogin (
    @SerializedName("device") var device: Device)
