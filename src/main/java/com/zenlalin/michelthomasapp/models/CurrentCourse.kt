/*
 * Holds one course as read by Gson from the JSON keys on each property, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * CREATOR.createFromParcel reads them back in that same order. Strings carry their own null
 * handling, but each boxed Int, Double or Boolean field is written with an extra int in front. Any
 * change to the property list must change both methods the same way, or values shift into the
 * wrong fields.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentCourse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("courseName") val courseName: String? = null,
    @SerializedName("courseType") val courseType: String? = null,
    @SerializedName("courseDescriptionHtml") val courseDescriptionHtml: String? = null,
    @SerializedName("skuAndroid") val skuAndroid: String? = null,
    @SerializedName("languageId") val languageId: Int? = null,
    @SerializedName("courseLengthDuration") val courseLengthDuration: Double? = null,
    @SerializedName("hasReviewAudio") val hasReviewAudio: Boolean? = null,
    @SerializedName("reviewAudioUnlockProgressPercentage") val reviewAudioUnlockProgressPercentage: Int? = null,
    @SerializedName("purchased") val purchased: Boolean? = null
): Parcelable {
    // Callers that know only the course build it from its id; the JSON key stays "id".
    constructor(courseId: Int?) : this(id = courseId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null id writes only the flag 0, while id = 7 writes 1 then 7. The reader therefore
        // consumes one or two ints depending on the first.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(courseName)
        parcel.writeString(courseType)
        parcel.writeString(courseDescriptionHtml)
        parcel.writeString(skuAndroid)
        if (languageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languageId)
        }

        if (courseLengthDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(courseLengthDuration)
        }

        if (hasReviewAudio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its flag. For example, false writes 1, 0, which
            // reads back as false, unlike null, which writes just 0.
            parcel.writeInt(if (hasReviewAudio) 1 else 0)
        }

        if (reviewAudioUnlockProgressPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewAudioUnlockProgressPercentage)
        }

        if (purchased == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (purchased) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentCourse> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): CurrentCourse {
            // These positional arguments follow the primary constructor's property order, which is
            // also the write order. Swapping two reads would not fail but would silently assign
            // values to the wrong properties.
            return CurrentCourse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CurrentCourse?> {
            return arrayOfNulls(size)
        }
    }
}
