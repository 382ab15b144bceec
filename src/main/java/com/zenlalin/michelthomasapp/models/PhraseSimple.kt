/*
 * Holds one phrase of a course audio: where it starts and ends in the audio, its English and
 * target-language texts, and four mutable fields of user state. It is parcelled by hand.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order, so any change to one must be made to the other.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A phrase as nested in a course audio or a user phrase. The last four properties are the user's
 * state, copied from the matching UserPhrase (PhraseViewModel).
 */
data class PhraseSimple(
    @SerializedName("title") val title: String? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("startTime") val startTime: Double,
    @SerializedName("endTime") val endTime: Double,
    @SerializedName("englishText") val englishText: String,
    @SerializedName("targetLanguageText") val targetLanguageText: String,
    var completionDateTime: String? = null,
    var favourited: Boolean = false,
    var completionStatus: String? = null,
    var timestamp: Long = 0,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // title, completionDateTime and completionStatus may be null; writeString accepts null and
        // readString gives it back.
        parcel.writeString(this.title)
        parcel.writeInt(this.id)
        parcel.writeDouble(this.startTime)
        parcel.writeDouble(this.endTime)
        // These two texts are non-null, which the !! in createFromParcel relies on when it reads
        // them back.
        parcel.writeString(this.englishText)
        parcel.writeString(this.targetLanguageText)
        parcel.writeString(this.completionDateTime)
        // The Boolean travels as an Int: 1 for true and 0 for false. Any non-zero value reads back
        // as true.
        parcel.writeInt(if (this.favourited) 1 else 0)
        parcel.writeString(this.completionStatus)
        parcel.writeLong(this.timestamp)
    }

    companion object CREATOR : Parcelable.Creator<PhraseSimple> {
        override fun createFromParcel(parcel: Parcel): PhraseSimple {
            // Reads must follow the exact order of writeToParcel.
            return PhraseSimple(
                title = parcel.readString(),
                id = parcel.readInt(),
                startTime = parcel.readDouble(),
                endTime = parcel.readDouble(),
                englishText = parcel.readString()!!,
                targetLanguageText = parcel.readString()!!,
                completionDateTime = parcel.readString(),
                favourited = parcel.readInt() != 0,
                completionStatus = parcel.readString(),
                timestamp = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PhraseSimple?> {
            return arrayOfNulls(size)
        }
    }
}
