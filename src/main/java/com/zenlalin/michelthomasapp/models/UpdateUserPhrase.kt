/*
 * Gson payload updating one phrase's progress or favourite flag; every field except phraseId is
 * nullable, so one update can carry only some of them.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UpdateUserPhrase(
    @SerializedName("phrase")
    val phraseId: Int,

    @SerializedName("completionStatus")
    val completionStatus: String?,

    @SerializedName("timestamp")
    val timestamp: Long?,

    @SerializedName("favourited")
    val favourited: Boolean?,
) {
    override fun toString(): String {
        return "UpdateUserPhrase(phraseId=$phraseId, completionStatus=$completionStatus, timestamp=$timestamp, favourited=$favourited)"
    }
}
