/*
 * Progress record for one course, parsed by Gson and stored by Room in user_courses keyed by
 * courseId, so there is at most one row per course; timestamp is kept in the listened_time column.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Ignore

@Entity(tableName = "user_courses")
class UserCourse(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("course")
	var course: CourseSimple?,

	@SerializedName("completionDateTime")
	var completionDateTime: String? = null,

	@SerializedName("completionStatus")
	var completionStatus: String,

	@SerializedName("timestamp")
	@ColumnInfo(name = "listened_time")
	var timestamp: Double,

	/**
	 * Course Id
	 */
	@Expose
	@ColumnInfo(name = "course_id")
	@PrimaryKey
	var courseId: Int = 0,

	@Expose
	var isDirty: Boolean = false
) {
	@Ignore
	var userCourseAudio: List<UserCourseAudio>? = null
}
