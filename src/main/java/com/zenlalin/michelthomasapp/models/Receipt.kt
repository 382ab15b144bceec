/*
 * Gson model of a purchase receipt, with each property bound to the JSON key in its
 * @SerializedName annotation.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * purchaseTime is parsed as a Long and purchaseDate as a Double, so the two keys are typed
 * separately.
 */
data class Receipt(
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseTime") val purchaseTime: Long,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("service") val service: String,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("purchaseDate") val purchaseDate: Double
)
