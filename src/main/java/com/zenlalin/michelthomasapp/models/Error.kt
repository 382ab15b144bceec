/*
 * An error body read by Gson. Its status comes from either the "status" or the "statusCode" key.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("response") val response: String,
    @SerializedName(value = "status", alternate = ["statusCode"]) val status: Int,
    @SerializedName("message") val message: String
)
