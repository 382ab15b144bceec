/*
 * Gson model that pairs a numeric userId with a list of CourseSimple entries.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class PurchasedCoursesBase(
    @SerializedName("userId") val userId: Int,
    @SerializedName("courses") val courses: List<CourseSimple>
)
