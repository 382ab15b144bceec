/*
 * Immutable Gson model of an answer item, each property read from its annotated JSON key.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("bodyCopy")
    val bodyCopy: String
)
