/*
 * Gson model for a flash card record from JSON. It holds record metadata (creation, update,
 * visibility, status, owner, platform) around a nested FlashCard object, plus completion fields
 * and a building block number. All properties are non-nullable with no defaults, and id is a
 * String here, unlike the Int id in FlashCardSimple.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class FlashcardItem(
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("title") val title: String,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("ownerId") val ownerId: Int,
    @SerializedName("ownerScope") val ownerScope: String,
    @SerializedName("id") val id: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("flashCard") val flashCard: FlashCard,
    @SerializedName("completionDateTime") val completionDateTime: String,
    @SerializedName("completionStatus") val completionStatus: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("buildingBlockNumber") val buildingBlockNumber: Int,
)
