package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson parses this without running the constructor, so missing keys leave 0, false or null, not
 * the defaults.
 */
class UserCourse(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("course")
	var course: CourseSimple?,

	@SerializedName("completionDateTime")
	var completionDateTime: String?,

	@SerializedName("completionStatus")
	var completionStatus: String,

	@SerializedName("timestamp")
	var timestamp: Double,

	/**
	 * Course Id
	 */
	@Expose
	var courseId: Int = 0,

	@Expose
	var isDirty: Boolean = false
) {
	var userCourseAudio: List<UserCourseAudio>? = null
}
