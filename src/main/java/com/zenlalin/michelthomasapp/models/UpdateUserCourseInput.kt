/*
 * Request body carrying one course's completion status and timestamp; courseId serializes as
 * "course".
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UpdateUserCourseInput (
    @SerializedName("course")
    val courseId: Int,

    val completionStatus: String,

    val timestamp: Long
)
