/*
 * Carries a lighter view of a course audio track, without course, phrases or flash cards, that
 * Gson fills from JSON keys and that passes between components as a Parcelable. Its parcel layout
 * differs from CourseAudio's, with id after the three strings and audioFile near the end, so each
 * must be read only by its own CREATOR.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseAudioSimple(
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("title") val title: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("audioTrackDuration") val audioTrackDuration: Double = 0.0,
    @SerializedName("freeTrial") val freeTrial: Boolean = true,
    @SerializedName("audioFile") val audioFile: AudioFile,
    @SerializedName("trackNumber") val trackNumber: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel field for field, and freeTrial travels as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(created)
        writeString(updated)
        writeString(title)
        writeInt(id)
        writeDouble(audioTrackDuration)
        writeInt(if (freeTrial) 1 else 0)
        audioFile.writeToParcel(dest, flags)
        writeDouble(trackNumber)
    }

    companion object CREATOR : Parcelable.Creator<CourseAudioSimple> {
        override fun createFromParcel(parcel: Parcel): CourseAudioSimple = with(parcel) {
            // The two non-null strings are read with !!, so null for either throws, while title
            // may come back null.
            CourseAudioSimple(
                readString()!!,
                readString()!!,
                readString(),
                readInt(),
                readDouble(),
                if (readInt() == 0) false else true,
                AudioFile.CREATOR.createFromParcel(parcel),
                readDouble()
            )
        }

        override fun newArray(size: Int): Array<CourseAudioSimple?> {
            return arrayOfNulls(size)
        }
    }
}
