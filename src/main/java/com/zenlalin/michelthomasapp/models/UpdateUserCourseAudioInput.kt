/*
 * Gson sends audioId as courseAudio; other fields keep their names.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UpdateUserCourseAudioInput(
    @SerializedName("courseAudio")  val audioId : Int,
    val completionStatus : String,
    val timestamp : Long,
)
