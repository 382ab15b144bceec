/*
 * Describes an audio asset read through Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, eight
 * strings then the size long and the progress float, because Parcel reads are positional. CREATOR
 * is the hook the platform calls to rebuild instances.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AudioFile(
    @SerializedName("id")
    val id: String,
    @SerializedName("originalname")
    val originalname: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("authTagBase64")
    val authTagBase64: String? = null,
    @SerializedName("ivBase64")
    val ivBase64: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("ctrUrl")
    val ctrUrl: String? = null,
    @SerializedName("fileType")
    val fileType: String? = null,
    @SerializedName("size")
    val size: Long = 0,
    var downloadPercentage: Float = 0f
) : Parcelable {
    /**
     * Reads fields back in write order; id is asserted non-null, so a null first string throws
     * NullPointerException, while the other strings may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readFloat()
    ) {
    }

    /**
     * downloadPercentage has no JSON key but is still written, so progress survives parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(originalname)
        parcel.writeString(contentType)
        parcel.writeString(authTagBase64)
        parcel.writeString(ivBase64)
        parcel.writeString(url)
        parcel.writeString(ctrUrl)
        parcel.writeString(fileType)
        parcel.writeLong(size)
        parcel.writeFloat(downloadPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioFile> {
            override fun createFromParcel(parcel: Parcel): AudioFile {
                return AudioFile(parcel)
            }

            override fun newArray(size: Int): Array<AudioFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
