/*
 * Course is a course record that Gson fills from JSON, Room stores in the "courses" table and
 * Android passes between components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back positionally in that same sequence, so
 * both must change together. toCourseSimple projects the record into a CourseSimple without its
 * nested objects.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed on id, so two courses with the same id share one row.
 */
@Entity(tableName = "courses")
data class Course(
    @SerializedName("title") val title: String? = null,
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("courseName") val courseName: String,
    @SerializedName("courseType") val courseType: String,
    @SerializedName("summary") val summary: String?,
    @SerializedName("courseDescriptionHtml") val courseDescriptionHtml: String?,
    @SerializedName("skuAndroid") val skuAndroid: String? = null,
    @SerializedName("skuDescription") val skuDescription: String? = null,
    @SerializedName("language") val language: LanguageSimple,
    @SerializedName("languageId") val languageId: Int,
    @SerializedName("courseAudios") var courseAudios: List<CourseAudioSimple>,
    @SerializedName("courseLengthDuration") val courseLengthDuration: Double,
    @SerializedName("hasReviewAudio") val hasReviewAudio: Boolean,
    @SerializedName("reviewAudio") val reviewAudio: AudioFile?,
    @SerializedName("reviewAudioUnlockProgressPercentage") val reviewAudioUnlockProgressPercentage: Int,
    @SerializedName("purchased") val purchased: Boolean,
    @SerializedName("borderColor") val borderColor: String?,
    @SerializedName("backgroudColor") val backgroundColor: String?,
    @SerializedName("price") val price: Double = 0.0
) : Parcelable {

    /**
     * Arguments are positional and must follow CourseSimple's constructor order; language,
     * courseAudios, reviewAudio, skuDescription and price are not passed on.
     */
    fun toCourseSimple(): CourseSimple {
        return CourseSimple(
            title,
            id,
            courseName,
            courseType,
            summary,
            courseDescriptionHtml,
            skuAndroid,
            languageId,
            courseLengthDuration,
            hasReviewAudio,
            reviewAudioUnlockProgressPercentage,
            purchased,
            borderColor,
            backgroundColor
        );
    }

    /**
     * Creates Course instances when Android rebuilds one from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            // Values are read in exactly the order writeToParcel wrote them; the non-null
            // assertions on courseName and courseType throw if either read yields null.
            return Course(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                LanguageSimple.createFromParcel(parcel),
                parcel.readInt(),
                mutableListOf<CourseAudioSimple>().apply {
                    // The count written before the list decides how many audios are read, for
                    // example 3 followed by three audio records; a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(CourseAudioSimple.createFromParcel(parcel))
                    }
                },
                parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AudioFile.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        /**
         * Returns an array with every slot null, sized as requested.
         */
        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with one read in createFromParcel, so adding, removing or reordering a
     * field breaks decoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(id)
        dest.writeString(courseName)
        dest.writeString(courseType)
        dest.writeString(summary)
        dest.writeString(courseDescriptionHtml)
        dest.writeString(skuAndroid)
        dest.writeString(skuDescription)
        language.writeToParcel(dest, flags)
        dest.writeInt(languageId)
        // The size goes first so the reader knows how many elements follow.
        dest.writeInt(courseAudios.size)
        courseAudios.forEach { it.writeToParcel(dest, flags) }
        dest.writeDouble(courseLengthDuration)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (hasReviewAudio) 1 else 0)
        // A leading flag marks whether the optional review audio follows
        if (reviewAudio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Smart-casting works because reviewAudio is a val checked just above.
            reviewAudio.writeToParcel(dest, flags)
        }
        dest.writeInt(reviewAudioUnlockProgressPercentage)
        dest.writeInt(if (purchased) 1 else 0)
        dest.writeString(borderColor)
        dest.writeString(backgroundColor)
        // Price is the last value, matching the final readDouble in createFromParcel.
        dest.writeDouble(price)
    }

}
