/*
 * Gson request body for a course study session; each field serialises under its annotated key, and
 * both durations are in seconds.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

class AddUserCourseSession(
    @SerializedName("course")
    val course: Int,
    @SerializedName("completionStatus")
    val completionStatus: String,
    @SerializedName("timeSpentInSeconds")
    val timeSpentInSeconds: Long,
    @SerializedName("proposedStudySessionInSeconds")
    val proposedStudySessionInSeconds: Long
)
