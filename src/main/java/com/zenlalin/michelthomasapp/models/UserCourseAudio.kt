/*
 * Progress record for one course audio, parsed by Gson, stored by Room in user_course_audio keyed
 * by courseAudioId, and Parcelable so it can be passed between Android components.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.util.Date
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * created and updated default to the time of construction; completionStatus and timestamp have no
 * default and must always be supplied, while courseId is a plain column with no foreign key.
 */
@Parcelize
@Entity(tableName = "user_course_audio")
class UserCourseAudio(
    @SerializedName("created")
    val created: Date = Date(),

    @SerializedName("updated")
    val updated: Date = Date(),

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("courseAudio")
    val courseAudio: CourseAudioSimple? = null,

    @SerializedName("course")
    val course: CourseSimple? = null,

    @SerializedName("completionDateTime")
    var completionDateTime: String? = null,

    @SerializedName("completionStatus")
    var completionStatus: String,

    @SerializedName("timestamp")
    var timestamp: Double,

	/**
	 * Course Audio Id
	 */
    @Expose
    @PrimaryKey
    var courseAudioId: Int = 0,

	/**
	 * Course Id
	 */
	@Expose
	var courseId: Int = 0,

    @Expose
    var isDirty: Boolean = false
): Parcelable
