/*
 * A Room row in table "faq", keyed by id. It is also filled by Gson and holds a list of Answer
 * items.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "faq")
data class FaqItem(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("answers") val answers: List<Answer>
)
