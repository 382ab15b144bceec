/*
 * Model that holds purchase data, its signature, a token and a list of SKUs, with Gson key names.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptBody(
    @SerializedName("data") val data: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("token") val token: String,
    @SerializedName("skus") val skus: List<String>
) : Parcelable
