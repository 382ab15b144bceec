/*
 * Course record that Gson fills from JSON through the @SerializedName keys and that Android can
 * pass between components as a Parcelable. writeToParcel writes the fields in constructor order,
 * and Creator.createFromParcel reads them back positionally in that same order. A change to one
 * sequence without the matching change to the other shifts every later field. The nested Language
 * value is written through its own writeToParcel and read back through Language.CREATOR, inline in
 * the same stream.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaulted, so Kotlin also generates a no-argument constructor,
 * and a key missing from the JSON leaves that property null.
 */
data class Courses(
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("updated")
    var updated: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("visible")
    var visible: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("ownerId")
    var ownerId: Int? = null,
    @SerializedName("ownerScope")
    var ownerScope: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("courseDescriptionHtml")
    var courseDescriptionHtml: String? = null,
    @SerializedName("skuIos")
    var skuIos: String? = null,
    @SerializedName("skuAndroid")
    var skuAndroid: String? = null,
    @SerializedName("skuDescription")
    var skuDescription: String? = null,
    @SerializedName("language")
    var language: Language? = null,
    @SerializedName("courseLengthDuration")
    var courseLengthDuration: Double? = null,
    @SerializedName("hasReviewAudio")
    var hasReviewAudio: Boolean? = null,
    @SerializedName("reviewAudioUnlockProgressPercentage")
    var reviewAudioUnlockProgressPercentage: Int? = null,
    @SerializedName("purchased")
    var purchased: String? = null,
    @SerializedName("reviewAudio")
    val reviewAudio: String? = null,
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings get no presence flag because writeString already records null itself and
        // readString returns it.
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(title)
        // The var is copied to a local so the null check smart-casts; a mutable property cannot be
        // smart-cast directly.
        val visible = this.visible
        if (visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints: true gives the pair 1,1, false gives 1,0, and null gives
            // the single int 0.
            parcel.writeInt(if (visible) 1 else 0)
        }
        parcel.writeString(status)
        val ownerId = this.ownerId
        if (ownerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ownerId)
        }
        parcel.writeString(ownerScope)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(courseName)
        parcel.writeString(summary)
        parcel.writeString(courseDescriptionHtml)
        parcel.writeString(skuIos)
        parcel.writeString(skuAndroid)
        parcel.writeString(skuDescription)
        val language = this.language
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Language writes its fields directly into this parcel, so the reader must call
            // Language.CREATOR at exactly this position.
            language.writeToParcel(parcel, flags)
        }
        val courseLengthDuration = this.courseLengthDuration
        if (courseLengthDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(courseLengthDuration)
        }
        val hasReviewAudio = this.hasReviewAudio
        if (hasReviewAudio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasReviewAudio) 1 else 0)
        }
        val reviewAudioUnlockProgressPercentage = this.reviewAudioUnlockProgressPercentage
        if (reviewAudioUnlockProgressPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewAudioUnlockProgressPercentage)
        }
        // reviewAudio is a val, unlike the other properties, but it is written the same way.
        parcel.writeString(purchased)
        parcel.writeString(reviewAudio)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Courses by passing values read from the parcel as constructor arguments in
     * declaration order.
     */
    class Creator : Parcelable.Creator<Courses> {
        override fun createFromParcel(parcel: Parcel): Courses {
            // Kotlin evaluates arguments left to right, so each flag read happens before its value
            // read. For ownerId = 42 the stream holds 1 then 42; for a null ownerId it holds only
            // 0, and the next readString continues with ownerScope.
            return Courses(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Language.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an empty array of the requested size, which the platform uses when unparcelling
         * arrays of Courses.
         */
        override fun newArray(size: Int): Array<Courses?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Courses> = Creator()
    }
}
