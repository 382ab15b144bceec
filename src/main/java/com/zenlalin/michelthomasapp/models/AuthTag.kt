/*
 * Holds a typed list of integers read from JSON and makes it Parcelable by writing the type
 * string, then the list length, then each element.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthTag(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: List<Int>
) : Parcelable {
    /**
     * type is asserted non-null on read, so a null string there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<Int>().apply {
            // The stored count drives how many ints are read; for example, [1, 2, 3] is written as
            // 3, 1, 2, 3 and read back as three values.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(data.size)
        data.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthTag> {
            override fun createFromParcel(parcel: Parcel): AuthTag {
                return AuthTag(parcel)
            }

            override fun newArray(size: Int): Array<AuthTag?> {
                return arrayOfNulls(size)
            }
        }
    }


}
