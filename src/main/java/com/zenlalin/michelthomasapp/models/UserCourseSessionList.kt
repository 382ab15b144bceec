/*
 * Holds one Gson-parsed response page: the list of sessions plus its meta and links objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UserCourseSessionList (
    @SerializedName("items") val items: List<UserCourseSession>,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("links") val links: Links
)
