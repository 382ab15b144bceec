/*
 * Holds one course record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that Android can pass between components as a Parcelable. writeToParcel writes
 * the fields in a fixed order. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order, so both lists must change together. Booleans travel as ints
 * of 1 or 0.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseSimple(
    @SerializedName("title")
    val title: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("courseName")
    val courseName: String,
    @SerializedName("courseType")
    val courseType: String,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("courseDescriptionHtml")
    val courseDescriptionHtml: String?,
    @SerializedName("skuAndroid")
    val skuAndroid: String? = null,
    @SerializedName("languageId")
    val languageId: Int,
    @SerializedName("courseLengthDuration")
    val courseLengthDuration: Double,
    @SerializedName("hasReviewAudio")
    val hasReviewAudio: Boolean,
    @SerializedName("reviewAudioUnlockProgressPercentage")
    val reviewAudioUnlockProgressPercentage: Int,
    @SerializedName("purchased")
    val purchased: Boolean,
    @SerializedName("borderColor")
    val borderColor: String?,
    @SerializedName("backgroudColor")
    val backgroundColor: String?
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. courseName and courseType must
     * not be null, so a null read there throws a NullPointerException. Any nonzero int reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt().toInt() != 0,
        parcel.readInt(),
        parcel.readInt().toInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings such as title or skuAndroid are written as they are, and readString returns
     * null for them on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(id)
        parcel.writeString(courseName)
        parcel.writeString(courseType)
        parcel.writeString(summary)
        parcel.writeString(courseDescriptionHtml)
        parcel.writeString(skuAndroid)
        parcel.writeInt(languageId)
        parcel.writeDouble(courseLengthDuration)
        parcel.writeInt(if (hasReviewAudio) 1 else 0)
        parcel.writeInt(reviewAudioUnlockProgressPercentage)
        parcel.writeInt(if (purchased) 1 else 0)
        parcel.writeString(borderColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances. newArray returns an array of nulls
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CourseSimple> {
        override fun createFromParcel(parcel: Parcel): CourseSimple {
            return CourseSimple(parcel)
        }

        override fun newArray(size: Int): Array<CourseSimple?> {
            return arrayOfNulls(size)
        }
    }

}
