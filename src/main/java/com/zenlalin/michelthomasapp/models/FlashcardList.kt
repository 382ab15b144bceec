/*
 * Gson-mapped page of user flashcards plus its meta and links JSON objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class FlashcardList(
    @SerializedName("items")
    val items: List<UserFlashcard>,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("links")
    val links: Links
)
