/*
 * Gson data model that maps each JSON key named in an @SerializedName annotation onto a
 * constructor property, and nests a Course object and an AudioFile object under the "course" and
 * "audioFile" keys.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null Kotlin type, but Gson fills fields by reflection, so a JSON key
 * that is absent can still leave a property null at runtime; trackNumber and audioTrackDuration
 * are read as Double.
 */
data class PublicVerifyCourseBase(
    @SerializedName("sort") val sort: Int,
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("title") val title: String,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("ownerId") val ownerId: String,
    @SerializedName("ownerScope") val ownerScope: String,
    @SerializedName("id") val id: Int,
    @SerializedName("audioTrackDuration") val audioTrackDuration: Double,
    @SerializedName("freeTrial") val freeTrial: Boolean,
    @SerializedName("trackNumber") val trackNumber: Double,
    @SerializedName("code") val code: String,
    @SerializedName("bodyCopy") val bodyCopy: String,
    @SerializedName("course") val course: Course,
    @SerializedName("audioFile") val audioFile: AudioFile
)
