/*
 * Holds one user's course session as a Room row in user_course_sessions, as Gson JSON fields and
 * as an Android Parcelable. The secondary constructor rebuilds an instance by reading values in
 * exactly the order writeToParcel writes them, so both methods must change together. The optional
 * nested course is written after a 0 or 1 presence flag.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column names differ from the property names: updated is stored as column timestamp and
 * isDirty as column isPendingPush.
 */
@Entity(tableName = "user_course_sessions")
data class UserCourseSession(
    @PrimaryKey
    var id: String,
    @Expose var courseId: Int,
    @SerializedName("created") var created: Date? = Date(),
    @ColumnInfo(name = "timestamp")
    @SerializedName("updated") var updated: Date? = Date(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("completionStatus") var completionStatus: String?,
    @SerializedName("timeSpentInSeconds") var timeSpentInSeconds: Long = 0,
    @SerializedName("proposedStudySessionInSeconds") var proposedStudySessionInSeconds: Long = 0,
    @ColumnInfo(name = "isPendingPush")
    @Expose var isDirty: Boolean = false,
    @SerializedName("course") val course: CourseSimple? = null
): Parcelable {
    /**
     * The reads match the write order; id is a non-null property, so a parcel from writeToParcel
     * always has a string there and the !! holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        if(parcel.readInt() == 0){
            // A flag of 0 means no course was written, so nothing more is read.
            null
        } else {
            // A flag of 1 means the course's own fields follow in the parcel, and its creator
            // consumes them.
            CourseSimple.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the Parcel constructor, which reads positionally with no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(courseId)
        parcel.writeSerializable(created)
        parcel.writeSerializable(updated)
        parcel.writeString(title)
        parcel.writeString(completionStatus)
        parcel.writeLong(timeSpentInSeconds)
        parcel.writeLong(proposedStudySessionInSeconds)
        // The Boolean is encoded as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (isDirty) 1 else 0)
        // The flag lets the reader tell an absent course from one that is present.
        if(course == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            course.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android looks up a static CREATOR field on a Parcelable, which this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<UserCourseSession> {
        override fun createFromParcel(parcel: Parcel): UserCourseSession {
            return UserCourseSession(parcel)
        }

        override fun newArray(size: Int): Array<UserCourseSession?> {
            return arrayOfNulls(size)
        }
    }

}
