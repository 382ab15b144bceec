/*
 * Holds one flash card's data, filled from JSON using the Gson names on its server fields, plus
 * four mutable fields without @SerializedName that carry completion state, a timestamp and a
 * display toggle. It moves between Android components as a Parcelable. writeToParcel flattens
 * every field in a fixed order, and the nested Creator, exposed through CREATOR, reads them back
 * in that same order to call the constructor. Adding, removing or reordering a field means
 * changing both methods together, or later reads land on the wrong values.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlashCard(
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("updated")
    val updated: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("ownerId")
    val ownerId: Int? = null,
    @SerializedName("ownerScope")
    val ownerScope: String? = null,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("startTime")
    val startTime:Double=0.0,
    @SerializedName("endTime")
    val endTime:Double=0.0,
    @SerializedName("englishText")
    val englishText: String? = null,
    @SerializedName("targetLanguageText")
    val targetLanguageText: String? = null,
    @SerializedName("buildingBlockNumber")
    val buildingBlockNumber: Int? = null,
    var completionDateTime: String? = "",
    var completionStatus: String? = "",
    var timestamp: Long? = 0,
    var isTranslatedShow: Boolean = false
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written with no presence flag because Parcel.writeString records null
        // itself.
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(title)
        // Worked case: visible = false writes 1 then 0, while visible = null writes only 0, so the
        // reader must check the flag before reading a value.
        parcel.writeInt(if (visible == null) 0 else 1)
        if (visible != null) {
            parcel.writeInt(if (visible) 1 else 0)
        }
        parcel.writeString(status)
        parcel.writeInt(if (ownerId == null) 0 else 1)
        if (ownerId != null) {
            parcel.writeInt(ownerId)
        }
        parcel.writeString(ownerScope)
        parcel.writeInt(id)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        parcel.writeString(englishText)
        parcel.writeString(targetLanguageText)
        parcel.writeInt(if (buildingBlockNumber == null) 0 else 1)
        if (buildingBlockNumber != null) {
            parcel.writeInt(buildingBlockNumber)
        }
        parcel.writeString(completionDateTime)
        parcel.writeString(completionStatus)
        parcel.writeInt(if (timestamp == null) 0 else 1)
        if (timestamp != null) {
            parcel.writeLong(timestamp!!)
        }
        // isTranslatedShow cannot be null, so it is stored as a bare 1 or 0 with no flag.
        parcel.writeInt(if (isTranslatedShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FlashCard> {
        override fun createFromParcel(parcel: Parcel): FlashCard {
            // Arguments are read by position, so they must follow both the constructor's parameter
            // order and the write order.
            return FlashCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when unparcelling arrays of cards.
         */
        override fun newArray(size: Int): Array<FlashCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashCard> = Creator()
    }
}
