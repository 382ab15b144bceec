/*
 * Holds one course record whose fields Gson maps from the JSON keys named in SerializedName, and
 * lets it pass between Android components as a Parcelable. The parcel constructor reads values in
 * exactly the order writeToParcel writes them. Nested Language and CourseAudio values are written
 * and read by their own parcel code, inline in the same stream. Adding, removing or reordering a
 * field means changing both sides in the same way, or later values are read from the wrong
 * positions.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseBase(

    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("title") val title: String,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("ownerId") val ownerId: String,
    @SerializedName("ownerScope") val ownerScope: String,
    @SerializedName("id") val id: Int,
    @SerializedName("courseType") val courseType: String,
    @SerializedName("courseName") val courseName: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("courseDescriptionHtml") val courseDescriptionHtml: String,
    @SerializedName("skuIos") val skuIos: String,
    @SerializedName("skuAndroid") val skuAndroid: String,
    @SerializedName("skuDescription") val skuDescription: String,
    @SerializedName("language") val language: Language,
    @SerializedName("languageId") val languageId: Int,
    @SerializedName("courseAudios") val courseAudios: List<CourseAudio>,
    @SerializedName("courseLengthDuration") val courseLengthDuration: Double,
    @SerializedName("hasReviewAudio") val hasReviewAudio: Boolean,
    @SerializedName("reviewAudioUnlockProgressPercentage") val reviewAudioUnlockProgressPercentage: String,
    @SerializedName("reviewAudio") val reviewAudio: String,
    @SerializedName("purchased") val purchased: Boolean
) : Parcelable {
    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Language.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        List(parcel.readInt()) { CourseAudio.CREATOR.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(title)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(ownerId)
        parcel.writeString(ownerScope)
        parcel.writeInt(id)
        parcel.writeString(courseType)
        parcel.writeString(courseName)
        parcel.writeString(summary)
        parcel.writeString(courseDescriptionHtml)
        parcel.writeString(skuIos)
        parcel.writeString(skuAndroid)
        parcel.writeString(skuDescription)
        // Language writes its own fields directly into this parcel, so the reader must call
        // Language.CREATOR at this exact position, between skuDescription and languageId.
        this.language.writeToParcel(parcel, flags)
        parcel.writeInt(languageId)
        // The count goes first so the reader knows how many elements to build. For example, three
        // audios write 3 followed by three CourseAudio blocks, and an empty list writes only 0.
        parcel.writeInt(this.courseAudios.size)
        this.courseAudios.forEach { courseAudio ->
            courseAudio.writeToParcel(parcel,flags)
        }
        parcel.writeDouble(courseLengthDuration)
        parcel.writeInt(if (hasReviewAudio) 1 else 0)
        parcel.writeString(reviewAudioUnlockProgressPercentage)
        parcel.writeString(reviewAudio)
        parcel.writeInt(if (purchased) 1 else 0)
    }

    /**
     * Because the companion object is named CREATOR, Android finds it as the static CREATOR field
     * when it rebuilds a CourseBase from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseBase> {
        override fun createFromParcel(parcel: Parcel): CourseBase {
            return CourseBase(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills the slots.
         */
        override fun newArray(size: Int): Array<CourseBase?> {
            return arrayOfNulls(size)
        }
    }
}
