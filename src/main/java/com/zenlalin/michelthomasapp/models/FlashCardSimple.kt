/*
 * Holds one flash card's texts, timing and completion state, and makes it a Parcelable so it can
 * be put in Bundles and Intents. The fields with SerializedName take their JSON keys from those
 * annotations. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order and with the same presence markers. Any field added, removed or reordered in one of
 * them must be changed in the other too.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * completionDateTime and completionStatus default to an empty string rather than null, and
 * timestamp defaults to 0, but all three are nullable vars that callers can change after
 * construction.
 */
data class FlashCardSimple(
    @SerializedName("title") val title: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("startTime") val startTime: Double? = null,
    @SerializedName("endTime") val endTime: Double? = null,
    @SerializedName("englishText") val englishText: String? = null,
    @SerializedName("targetLanguageText") val targetLanguageText: String? = null,
    @SerializedName("buildingBlockNumber") val buildingBlockNumber: Int? = null,
    var completionDateTime: String? = "",
    var completionStatus: String? = "",
    var timestamp: Long? = 0,
    var isTranslatedShow: Boolean = false,
): Parcelable {
    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence marker followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null itself, so the String fields are written without a presence
        // marker.
        parcel.writeString(this.title)
        parcel.writeInt(if (this.id == null) 0 else 1)
        if (this.id != null) {
            parcel.writeInt(this.id)
        }
        parcel.writeInt(if (this.startTime == null) 0 else 1)
        if (this.startTime != null) {
            parcel.writeDouble(this.startTime)
        }
        parcel.writeInt(if (this.endTime == null) 0 else 1)
        if (this.endTime != null) {
            parcel.writeDouble(this.endTime)
        }
        parcel.writeString(this.englishText)
        parcel.writeString(this.targetLanguageText)
        parcel.writeInt(if (this.buildingBlockNumber == null) 0 else 1)
        if (this.buildingBlockNumber != null) {
            parcel.writeInt(this.buildingBlockNumber)
        }
        parcel.writeString(this.completionDateTime)
        parcel.writeString(this.completionStatus)
        parcel.writeInt(if (this.timestamp == null) 0 else 1)
        if (this.timestamp != null) {
            // The !! is needed because timestamp is a var and cannot be smart-cast. For example,
            // 1234 is written as int 1 and then long 1234, while null is written as a single int
            // 0.
            parcel.writeLong(this.timestamp!!)
        }
        // The Boolean is stored as an int, and any nonzero value is read back as true.
        parcel.writeInt(if (this.isTranslatedShow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FlashCardSimple> {
        override fun createFromParcel(parcel: Parcel): FlashCardSimple {
            // Named arguments are evaluated in the order they are written, so reads come off the
            // parcel in the same sequence as writeToParcel. Each marker is read first, and the
            // value is read only when the marker is nonzero.
            return FlashCardSimple(
                title = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                startTime = if (parcel.readInt() == 0) null else parcel.readDouble(),
                endTime = if (parcel.readInt() == 0) null else parcel.readDouble(),
                englishText = parcel.readString(),
                targetLanguageText = parcel.readString(),
                buildingBlockNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                completionDateTime = parcel.readString(),
                completionStatus = parcel.readString(),
                timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                isTranslatedShow = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills
         * in.
         */
        override fun newArray(size: Int): Array<FlashCardSimple?> {
            return arrayOfNulls(size)
        }
    }
}
