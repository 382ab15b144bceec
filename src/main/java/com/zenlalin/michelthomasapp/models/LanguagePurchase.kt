/*
 * Holds the parsed result of a language purchase: the courses, the receipt entries, a success flag
 * and a message, each defaulting to empty or null when absent.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class LanguagePurchase(
    @SerializedName("courses")
    val courses: List<Course> = emptyList(),
    @SerializedName("receipt")
    val receiptBody: List<Receipt> = emptyList(),
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
