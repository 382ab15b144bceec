/*
 * Gson shape of a user course audio response: the UserCourseAudio items plus the meta and links
 * objects.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equality is by identity and only toString below is
 * overridden.
 */
class UserCourseAudioList (
    @SerializedName("items")
    val items: List<UserCourseAudio>,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("links")
    val links: Links
) {
    override fun toString(): String {
        return "BaseCourseAudio(items=$items, meta=$meta, links=$links)"
    }
}
