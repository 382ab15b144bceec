/*
 * Charity entry linked to a course by courseId; only title and rewardType may be null.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UserCharity(
    @SerializedName("title")
    val title: String?,

    @SerializedName("id")
    val id: String,

    @SerializedName("courseId")
    val courseId: Int,

    @SerializedName("rewardType")
    val rewardType: String?,
)
