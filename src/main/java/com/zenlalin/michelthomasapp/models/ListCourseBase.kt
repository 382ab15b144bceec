package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Page of GET /course.
 */
data class ListCourseBase(
    @SerializedName("items") val items: List<Course>,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("links") val links: Links
)
