package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The language a course belongs to, as nested in a course.
 */
data class LanguageSimple(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("targetLanguageName") val targetLanguageName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The id is written as a 0/1 presence marker followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.id == null) 0 else 1)
        if (this.id != null) {
            parcel.writeInt(this.id)
        }
        parcel.writeString(this.title)
        parcel.writeString(this.targetLanguageName)
    }

    companion object CREATOR : Parcelable.Creator<LanguageSimple> {
        override fun createFromParcel(parcel: Parcel): LanguageSimple {
            // Reads follow the order of writeToParcel.
            return LanguageSimple(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                targetLanguageName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageSimple?> {
            return arrayOfNulls(size)
        }
    }
}
