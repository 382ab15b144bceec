/*
 * Gson shape of a user courses response: the UserCourse items plus the meta and links objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UserCourseList(
    @SerializedName("items")
    val items: List<UserCourse>,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("links")
    val links: Links
)
